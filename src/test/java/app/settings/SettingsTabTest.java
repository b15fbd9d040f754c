/*
 * Drives the settings screen under Robolectric, reached the way a deep link reaches it. The
 * handler activity is built from a settings URL, and the activity it starts is built as the
 * bottom-bar host. The settings fragment is then taken from the tab fragment's child manager.
 * Setup stores the host, the tab, the inner settings fragment and the host's preferences manager
 * in fields the tests read, and find turns a string-resource key into a preference. Intents the
 * screen starts are read from the host's shadow, and the feedback start is polled because it
 * arrives later. DeviceWithId runs as the application so that an Android ID exists before startup.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.apptentive.android.sdk.ApptentiveViewActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.model.regions.Region;
import com.selridex.app.model.train.recent.RecentStationDepartureBoard;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.deeplink.DeepLinkHandlerActivity;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.onboarding.controller.OnboardingActivity;
import com.selridex.regions.controller.SelectRegionActivity;
import com.southwesttrains.journeyplanner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settings tab, reached by its deep link: walking distance, region, the guide again, feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsTabTest.DeviceWithId.class)
public class SettingsTabTest {

    /**
     * The activity started by the deep-link handler; its shadow records every activity the
     * settings screen launches.
     */
    private BottomBarBaseActivity host;
    /**
     * Kept so the clear-searches test can show that the container now holds a different fragment
     * instance.
     */
    private SettingsTabContentFragment tab;
    private SettingsFragment settings;
    /**
     * The host's own preferences manager, so values written here are the ones the screen reads
     * back.
     */
    private PreferencesManager preferences;

    @Before
    public void openTheSettingsTab() {
        // Called before any activity is built, so the handler already sees onboarding as done when
        // it is created.
        DeviceApp.markOnboarded();
        Intent link = new Intent(App.getInstance(), DeepLinkHandlerActivity.class)
                .putExtra("url", "railtickets://settings");
        Activity handler = Robolectric.buildActivity(DeepLinkHandlerActivity.class, link).setup().get();
        // The host is built from the intent the handler started, so it carries the tab the link
        // chose; getNextStartedActivity also removes that intent from the handler's shadow.
        host = Robolectric.buildActivity(BottomBarBaseActivity.class,
                shadowOf(handler).getNextStartedActivity()).setup().get();
        // Runs posted main-looper work so the fragment transactions commit before fragments are
        // looked up by container id.
        shadowOf(Looper.getMainLooper()).idle();
        tab = (SettingsTabContentFragment) host.getSupportFragmentManager()
                .findFragmentById(R.id.tab_container);
        // The settings fragment is a child of the tab fragment, so it is found through the tab's
        // child manager, not the host's.
        settings = (SettingsFragment) tab.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        preferences = host.preferencesManager;
    }

    @Test
    public void theUserPicksAWalkingDistanceARegionTheGuideAgainAndFeedback() throws InterruptedException {
        assertEquals(BottomBarBaseActivity.TAB_SETTINGS, host.getCurrentTab());
        // Settings is behind the More tab in this flavour: the bar marks More, not the first tab.
        assertEquals(BottomBarBaseActivity.TAB_MORE, ((BottomNavigationView) host.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        // The expected summary is a fixed string, so this line must change whenever the version
        // the app reports changes.
        assertEquals("Version 4.50.0", find(R.string.settings_key_version).getSummary().toString());
        assertTrue(((TwoStatePreference) find(R.string.settings_key_5_min)).isChecked());

        // Clicking the 15-minute option stores its distance, 1280, and unchecks the 5-minute one,
        // so the options behave as a single choice.
        find(R.string.settings_key_15_min).performClick();
        assertEquals(1280, preferences.getWalkingDistance());
        assertTrue(((TwoStatePreference) find(R.string.settings_key_15_min)).isChecked());
        assertFalse(((TwoStatePreference) find(R.string.settings_key_5_min)).isChecked());

        assertEquals("No region selected", find(R.string.settings_key_region).getSummary().toString());
        find(R.string.settings_key_region).performClick();
        // peek leaves the record in place; its intent is the one passed to receiveResult, so the
        // result matches this request.
        Intent picker = shadowOf(host).peekNextStartedActivityForResult().intent;
        assertEquals(SelectRegionActivity.class.getName(), picker.getComponent().getClassName());
        // What the region screen stores when the user picks one, then its answer.
        preferences.saveSelectedRegion(new Region("Cornwall", "3"));
        // A RESULT_OK with no data intent; the summary then shows the region saved just before,
        // Cornwall.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, null);
        assertEquals("Cornwall", find(R.string.settings_key_region).getSummary().toString());

        find(R.string.settings_key_view_guide).performClick();
        // Consuming the guide's intent here means the later peek in awaitStarted sees the feedback
        // start instead of this one.
        Intent guide = shadowOf(host).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), guide.getComponent().getClassName());
        // The default is false, so this assertion fails if the extra is missing.
        assertTrue(guide.getBooleanExtra("onboarding_invoked_from_settings", false));

        find(R.string.settings_key_contact).performClick();
        assertEquals(ApptentiveViewActivity.class.getName(), awaitStarted(ApptentiveViewActivity.class.getName()));
    }

    @Test
    public void aRegionPickerLeftWithoutAChoiceKeepsTheNoRegionText() {
        // The cancel path: nothing is saved, so the summary keeps the no-region string, read from
        // the fragment's resources rather than written as a literal.
        find(R.string.settings_key_region).performClick();
        Intent picker = shadowOf(host).peekNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(picker, Activity.RESULT_CANCELED, null);

        assertEquals(settings.getString(R.string.settings_text_no_region_selected),
                find(R.string.settings_key_region).getSummary().toString());
    }

    @Test
    public void clearingTheRecentSearchesEmptiesThemAndRebuildsTheTab() {
        // One recent departure board is stored first, so clearing has something to remove.
        preferences.addRecentDepartureBoardStations(
                new RecentStationDepartureBoard("Reading", "RDG", "Bath Spa", "BTH", null, false));
        find(R.string.settings_key_clear_searches).performClick();

        assertTrue(preferences.getRecentDepartureBoardStations().isEmpty());
        // A different fragment in the container shows the tab was rebuilt, not refreshed in place.
        assertNotSame(tab, host.getSupportFragmentManager().findFragmentById(R.id.tab_container));
    }

    /** The feedback SDK opens its screens from its own queue, so the start is awaited. */
    private String awaitStarted(String className) throws InterruptedException {
        // Polls for up to ten seconds of wall time, idling the main looper and sleeping 20 ms
        // between checks; on timeout it returns whichever class is at the head, and the caller's
        // assertEquals reports it.
        long end = System.currentTimeMillis() + 10_000;
        String started = shadowOf(host).peekNextStartedActivity().getComponent().getClassName();
        while (!className.equals(started) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            started = shadowOf(host).peekNextStartedActivity().getComponent().getClassName();
        }
        return started;
    }

    private Preference find(int key) {
        // Preference keys are string resources, so the id is first turned into its string;
        // findPreference gives null for an unknown key.
        return settings.findPreference(settings.getString(key));
    }

    /** A device has an Android ID, which the feedback SDK needs to start; Robolectric's has none. */
    public static class DeviceWithId extends DeviceApp {
        @Override
        public void onCreate() {
            // Written to secure settings before super.onCreate, so the ID is already present while
            // the app's startup code runs.
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5e771a95c0ffee01");
            super.onCreate();
        }
    }
}

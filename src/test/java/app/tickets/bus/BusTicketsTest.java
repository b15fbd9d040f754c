/*
 * Checks the bus page of the tickets tab and the bus add-on ticket screen under Robolectric. Each
 * test swaps the RxJava computation scheduler for a TestScheduler that is never advanced, so work
 * scheduled there does not run, and the plugins are reset afterwards. The page test goes from the
 * bottom bar to the tab titled with the bus string, finds GarteRexFragment by walking the fragment
 * tree, and reads the intent its store button starts. The ticket tests build an Addon from JSON
 * whose validity times are offsets from the current clock, and open GalreVanActivity with it as an
 * extra.
 */
package app.tickets.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.selridex.app.DeviceApp;
import com.selridex.app.model.Addon;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.GalreVanActivity;
import com.southwesttrains.journeyplanner.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Bus tickets: the tickets tab's bus page sends the user to the separate bus-tickets app's store
 * listing while that app is missing; a bus add-on ticket, as the wallet opens it, counts down while
 * valid, and shows when it starts or when it expired otherwise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class BusTicketsTest {

    /**
     * One hour in milliseconds, the unit for every validity offset below.
     */
    private static final long HOUR = 3_600_000L;

    @Before
    public void setUp() {
        // Each request for the computation scheduler gets a new TestScheduler that nothing
        // advances, so nothing on it fires during a test.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        DeviceApp.markOnboarded();
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so the swap does not carry into other test classes in
        // the same JVM.
        RxJavaPlugins.reset();
    }

    @Test
    public void theBusPageOfTheTicketsTabSendsToTheStoreWhileTheBusTicketsAppIsMissing() {
        BottomBarBaseActivity host = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
        ((BottomNavigationView) host.findViewById(R.id.bottom_navigation)).setSelectedItemId(BottomBarBaseActivity.TAB_TICKETS);
        // Commits the tab switch's fragment transactions before the tab layout is read.
        idle();
        TabLayout tabs = host.findViewById(R.id.ticketsTabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tabs are matched by text, not by index; if none matches, nothing is selected and the
            // search below returns null.
            if (host.getString(R.string.tickets_bus_title).contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        idle();
        // The bus page sits somewhere under the fragment tagged tab_1, so the search walks child
        // managers depth first.
        Fragment page = find(host.getSupportFragmentManager().findFragmentByTag("tab_1"), GarteRexFragment.class);
        assertNotNull(page);

        View store = page.requireView().findViewById(R.id.googlePlayButton);
        // Robolectric's package manager has no bus-tickets app installed, so the store button
        // shows and the open-app button is hidden.
        assertEquals(View.VISIBLE, store.getVisibility());
        assertEquals(View.GONE, page.requireView().findViewById(R.id.ticketAppButton).getVisibility());
        store.performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        // The intent's data is the store listing for the bus app's package.
        assertEquals("market://details?id=com.selridex.first.mtickets", started.getDataString());
    }

    @Test
    public void aValidBusAddOnCountsDownToItsEnd() {
        // Valid from an hour ago until 5 h 1 min 30 s from now: hours read 5, days stay blank
        // under a day, and the test accepts 0 or 1 minutes.
        GalreVanActivity screen = open(addon(-HOUR, 5 * HOUR + 90_000L));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.countersContainer).getVisibility());
        assertEquals("", text(screen, R.id.daysCounter));
        assertEquals("5", text(screen, R.id.hoursCounter));
        assertTrue(text(screen, R.id.minutesCounter).matches("[01]"));
        // The type line joins the JSON's description, age group and region.
        assertEquals("Day ticket - Adult - Bristol", text(screen, R.id.ticketType));
        assertEquals("Sam Rider", text(screen, R.id.passenger));
    }

    @Test
    public void anExpiredBusAddOnShowsItsExpiryAndOneNotYetValidItsStart() {
        // Ended a day ago: the expired container shows, the countdown is hidden, and the expiry
        // line starts with its label.
        GalreVanActivity expired = open(addon(-48 * HOUR, -24 * HOUR));
        assertEquals(View.VISIBLE, expired.findViewById(R.id.expiredContainer).getVisibility());
        assertEquals(View.GONE, expired.findViewById(R.id.countersContainer).getVisibility());
        assertTrue(text(expired, R.id.expiryDate).startsWith("Expired date: "));

        // Starts in a day: the inactive container shows a non-empty start text, and its wording is
        // not checked.
        GalreVanActivity later = open(addon(24 * HOUR, 48 * HOUR));
        assertEquals(View.VISIBLE, later.findViewById(R.id.inactiveContainer).getVisibility());
        assertTrue(text(later, R.id.inactive).length() > 0);
    }

    /** A bus add-on as the wallet reads it, valid from and to the given offsets from now. */
    private static Addon addon(long fromMillis, long toMillis) {
        // Formats in UTC with a literal Z, so each string names the same instant whatever the
        // JVM's default zone.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // One clock reading feeds all three timestamps, so the offsets are exact relative to one
        // another.
        long now = System.currentTimeMillis();
        // Purchase is set 72 hours back, before the earliest window start used here, 48 hours
        // back.
        String json = "{\"id\":\"B1\",\"purchased\":\"" + utc.format(new Date(now - 72 * HOUR))
                + "\",\"ready-to-use-from\":\"" + utc.format(new Date(now + fromMillis))
                + "\",\"ready-to-use-to\":\"" + utc.format(new Date(now + toMillis))
                + "\",\"ticket-type-description\":\"Day ticket\",\"age-group\":\"ADULT\",\"region\":\"Bristol\","
                + "\"passenger\":{\"full-name\":\"Sam Rider\"}}";
        return new Gson().fromJson(json, Addon.class);
    }

    private static GalreVanActivity open(Addon addon) {
        // putExtra only compiles here if Addon is Serializable or Parcelable, since the add-on
        // travels inside the intent.
        Intent intent = new Intent().putExtra("bus_ticket", addon);
        return Robolectric.buildActivity(GalreVanActivity.class, intent).setup().get();
    }

    private static String text(GalreVanActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search: the root itself, then each child's subtree in the order the child
     * manager lists them; null if nothing matches.
     */
    private static Fragment find(Fragment root, Class<?> type) {
        if (type.isInstance(root)) return root;
        for (Fragment child : root.getChildFragmentManager().getFragments()) {
            Fragment found = find(child, type);
            if (found != null) return found;
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

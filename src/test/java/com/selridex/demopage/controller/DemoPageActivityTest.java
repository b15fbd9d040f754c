/*
 * Builds a basket at the StubBackend and an order-review fragment through ReviewBasket, then opens
 * the bike-space screen twice with the same basket. The first opening starts DemoPageActivity for
 * a result; after its OK button is clicked, the second opening starts nothing. A second test
 * starts the demo directly and closes it through the toolbar. Both tests read the demo flag
 * through a fresh PreferencesManagerImpl, so the flag has to reach stored preferences.
 */
package com.selridex.demopage.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.model.selvodor.TicketAndReservationData;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.PreferencesManagerImpl;
import com.selridex.main.tabs.tickets.rail.screens.ReviewBasket;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment;
import com.selridex.main.tabs.tickets.rail.screens.vellatia.controller.VellaTiaActivity;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData;
import com.southwesttrains.journeyplanner.R;

import kotlin.Pair;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import testing.StubBackend;

/**
 * The one-time demo page as the bike-space screen starts it: the first time the order review opens
 * that screen (for a basket made at the backend stub), the screen reads the demo flag and starts
 * the bike-space demo; its button records the demo as seen, so the next opening shows none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class DemoPageActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A JUnit rule, so each test gets a new backend, started before the Before method runs.
     */
    @Rule public final StubBackend backend = new StubBackend();

    @Before
    public void startBackend() {
        DeviceApp.markOnboarded();
    }

    @Test
    public void theBikeSpaceScreenShowsItsDemoOnce() {
        Pair<TicketAndReservationData, BasketData> basket =
                ReviewBasket.INSTANCE.make(App.getInstance().getAppComponent().appApi());
        Fragment review = ReviewBasket.INSTANCE.reviewHost();

        ShadowActivity.IntentForResult started = shadowOf(openBikeSpaces(review, basket)).getNextStartedActivityForResult();
        assertEquals(DemoPageActivity.class.getName(), started.intent.getComponent().getClassName());
        // 242 is the request code the bike-space screen passes when it starts its demo.
        assertEquals(242, started.requestCode);
        DemoPageActivity demo = Robolectric.buildActivity(DemoPageActivity.class, started.intent).setup().get();
        assertEquals(app.getString(R.string.bike_space_demo_mid_title),
                ((TextView) demo.findViewById(R.id.demo_page_mid_title)).getText().toString());

        demo.findViewById(R.id.button_ok_i_understand).performClick();

        // The OK button finishes the demo with RESULT_OK and records it as seen.
        assertTrue(demo.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(demo).getResultCode());
        assertTrue(preferences().isBikeSpaceDemoViewed());
        // With the flag set, the second opening starts no activity for result, so none is
        // returned.
        assertNull(shadowOf(openBikeSpaces(review, basket)).getNextStartedActivityForResult());
    }

    /** Opens the bike-space screen as the order review's bike row does. */
    private VellaTiaActivity openBikeSpaces(Fragment review, Pair<TicketAndReservationData, BasketData> basket) {
        // Robolectric only records the start made from the fragment. The recorded intent is then
        // built into a running VellaTiaActivity, whose setup is what decides on the demo.
        VellaTiaActivity.Companion.start(review, ReviewYourOrderFragment.REQUEST_CODE_BIKE_RESERVATION, 1, basket.getSecond(), basket.getFirst());
        return Robolectric.buildActivity(VellaTiaActivity.class,
                shadowOf(review.requireActivity()).getNextStartedActivityForResult().intent).setup().get();
    }

    private ActivityController<DemoPageActivity> startBikeSpaceDemo() {
        // Resource ids, not strings, are passed for the logo and texts. The toolbar is requested
        // because the second test clicks its button.
        Intent intent = new Intent(app, DemoPageActivity.class)
                .putExtra("position", 2)
                .putExtra("demo_logo", R.drawable.bike_space_demo)
                .putExtra("demo_title", R.string.bike_space_demo_title)
                .putExtra("demo_subtitle", R.string.bike_space_demo_mid_title)
                .putExtra("demo_main_text", R.string.bike_space_demo_body)
                .putExtra("demo_show_toolbar", true);
        return Robolectric.buildActivity(DemoPageActivity.class, intent).setup();
    }

    private PreferencesManager preferences() {
        // A fresh instance over the app context reads the flag from stored preferences, not from
        // any state held by the activity.
        return new PreferencesManagerImpl(app, null, null);
    }

    @Test
    public void closingTheDemoAlsoRecordsItButCancels() {
        DemoPageActivity activity = startBikeSpaceDemo().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation button is found by type, by clicking each ImageButton child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }

        assertTrue(activity.isFinishing());
        // Closing cancels rather than confirms, yet the flag below is still set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(preferences().isBikeSpaceDemoViewed());
    }
}

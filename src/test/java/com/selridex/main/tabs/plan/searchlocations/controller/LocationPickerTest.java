/*
 * Checks the plan dashboard's two kinds of picker end to end against the StubBackend. start()
 * opens the launcher, taps a dashboard field, asserts the class of the activity that tap started
 * for a result, and builds it. Each test then types into the picker and waits for the delayed
 * search with waitForResults(). It lays out the results list by hand, taps a row, and reads the
 * result code and extras the picker set. Setup matches the saved place test: firstbus flavour,
 * trampoline io scheduler and the onboarded mark.
 */
package com.selridex.main.tabs.plan.searchlocations.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.StubBackend.idle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.DeviceApp;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.search.PlaceDetailsLocation;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.main.tabs.plan.searchplaces.controller.SearchPlacesActivity;
import com.southwesttrains.journeyplanner.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import testing.StubBackend;

/**
 * The plan screens' pickers against the backend stub, started from the plan dashboard (the
 * launcher's plan tab in the firstbus flavour): text
 * typed into the search finds places and stations, and the one tapped goes back to the screen that
 * asked; the dashboard's place search returns the tapped place's position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class LocationPickerTest {

    @Rule public final StubBackend backend = new StubBackend();

    @BeforeClass
    public static void firstBus() {
        System.setProperty("app.flavour", "firstbus");
    }

    @Before
    public void startTheBackend() {
        // With io work on the calling thread, the backend request completes inside idle(), leaving
        // only the main looper's queue to drain.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DeviceApp.markOnboarded();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aTypedPlaceIsFoundAndThePickedOneReturnsAsTheJourneyStart() {
        SearchLocationsActivity picker = start(SearchLocationsActivity.class, R.id.fromOverlay);
        SearchView search = picker.findViewById(R.id.searchLocation);
        // false submits nothing, so the picker is expected to search on the text change alone.
        search.setQuery("surbiton", false);
        waitForResults();

        RecyclerView list = picker.findViewById(R.id.locationsRecyclerView);
        layout(list);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.locationsCardView).getVisibility());
        // The asserted name shows that the match for "surbiton" sits at position 1 of the list.
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Surbiton", ((TextView) row.findViewById(R.id.locationNameTextView)).getText().toString());
        row.findViewById(R.id.locationLayout).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // search_type records which field asked: a picker started from the from overlay returns
        // start_location.
        assertEquals("start_location", result.getStringExtra("search_type"));
        FirstGroupLocation start = result.getParcelableExtra("search_location");
        assertEquals("Surbiton", start.getTitle());
        // The returned value is the stub's id prefixed with place_id:, the same form the saved
        // place test finds in storage.
        assertEquals("place_id:SUR", start.getValue());
    }

    @Test
    public void aPlaceNobodyKnowsGetsTheNoResultsMessage() {
        // The to overlay starts the same picker class. Only the no-results path is checked here,
        // not the returned type.
        SearchLocationsActivity picker = start(SearchLocationsActivity.class, R.id.toOverlay);
        ((SearchView) picker.findViewById(R.id.searchLocation)).setQuery("xyzzy", false);
        waitForResults();

        TextView message = picker.findViewById(R.id.locationsNoResultsMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(picker.getString(R.string.search_no_results), message.getText().toString());
        // The empty message and the results card are expected to be exclusive, one VISIBLE and the
        // other GONE.
        assertEquals(View.GONE, picker.findViewById(R.id.locationsCardView).getVisibility());
    }

    @Test
    public void theDashboardsPlaceSearchReturnsThePickedPlacesPosition() {
        SearchPlacesActivity picker = start(SearchPlacesActivity.class, R.id.searchFieldValueEdit) /* the map's place search */;
        ((TextView) picker.findViewById(R.id.searchFieldValueEdit)).setText("hampton court");
        waitForResults();

        RecyclerView list = picker.findViewById(R.id.locationsRecyclerView);
        layout(list);
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.locationLayout).performClick();
        // The result code and extras are read only after this idle(), which lets any work the tap
        // posted complete.
        idle();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("Hampton Court Palace", result.getStringExtra("search_text"));
        PlaceDetailsLocation position = result.getParcelableExtra("place_location");
        // Coordinates are compared within 1e-6 degrees, tighter than the four decimals given, so
        // the stub's values have to come through unchanged.
        assertEquals(51.4036, position.getLatitude(), 1e-6);
        assertEquals(-0.3378, position.getLongitude(), 1e-6);
    }

    /** Opens the launcher on its plan dashboard, taps the given field and starts the picker it asks for. */
    private static <T extends Activity> T start(Class<T> picker, int field) {
        BottomBarBaseActivity host = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
        idle();
        // The dashboard is taken as the first child fragment of the fragment tagged tab_0.
        Fragment dashboard = host.getSupportFragmentManager().findFragmentByTag("tab_0")
                .getChildFragmentManager().getFragments().get(0);
        dashboard.getView().findViewById(field).performClick();
        // getNextStartedActivityForResult() returns null if the tap started nothing, so reading
        // .intent throws before the class check runs.
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), asked.getComponent().getClassName());
        // Built from the exact intent the dashboard asked with, so any extras the dashboard put in
        // it reach the picker.
        T activity = Robolectric.buildActivity(picker, asked).setup().get();
        idle();
        return activity;
    }

    /** The search waits 300 ms after the last keystroke on its own timer, then asks the backend. */
    private static void waitForResults() {
        try {
            // 600 ms is twice the 300 ms wait. The sleep is real because the search runs its own
            // timer, which idling the looper alone is not relied on to fire.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // An interrupt is turned into an AssertionError, so the test fails and callers need no
            // throws clause.
            throw new AssertionError(e);
        }
        idle();
    }

    private static void layout(RecyclerView list) {
        // Exact 1080 by 1920 px specs give each visible row a laid-out position that
        // findViewByPosition can return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}

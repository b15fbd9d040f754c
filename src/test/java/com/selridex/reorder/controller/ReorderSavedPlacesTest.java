/*
 * Runs the firstbus flavour's plan tab on the host and reorders saved places and saved stops
 * through their reorder screens. The flavour property is set once for the class, IO scheduling is
 * made synchronous with a trampoline before each test and reset after it. Each test seeds storage,
 * opens the dashboard, calls its reorder method and builds the screen from the intent it started
 * for a result. drag() feeds the list's ItemTouchHelper a synthetic touch sequence. Results are
 * then checked on the screen's rows, the dashboard card, storage and a second instance of the
 * screen.
 */
package com.selridex.reorder.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.StubBackend.idle;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceCategory;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dashboard.DashboardFragment;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import journey.results2.EvvaRoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import testing.StubBackend;

/**
 * Reordering saved places and saved stops from the plan dashboard: a row dragged by the list's
 * touch helper is stored in its new place, the dashboard's card follows it, and the screen opened
 * again lists that order; a stop without a name of its own is listed by its id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class ReorderSavedPlacesTest {

    @Rule public final StubBackend backend = new StubBackend();
    /**
     * Kept so the tests can read the intent the dashboard started through the host.
     */
    private BottomBarBaseActivity host;

    @BeforeClass
    public static void firstBus() {
        // Set before any test in the class builds the app, so the host opens in the firstbus
        // flavour.
        System.setProperty("app.flavour", "firstbus");
    }

    @Before
    public void setUp() {
        // Trampoline runs each IO task at once on the calling thread, so storage and backend work
        // finish before the next line.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DeviceApp.markOnboarded();
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so the trampoline does not leak into other test classes.
        RxJavaPlugins.reset();
    }

    /** The launcher's plan tab (firstbus flavour), opened on its dashboard. */
    private DashboardFragment openDashboard() {
        host = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
        idle();
        // The plan tab sits under the "tab_0" tag; its first child fragment is the dashboard.
        EvvaRoFragment stack = (EvvaRoFragment) host.getSupportFragmentManager().findFragmentByTag("tab_0");
        return (DashboardFragment) stack.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void aDraggedPlaceStaysInItsNewPlaceOnTheDashboardAndWhenTheScreenIsOpenedAgain() throws InterruptedException {
        SecureStorageManager storage = App.getInstance().getAppComponent().secureStorageManager();
        for (String label : new String[]{"Park", "Work", "Gym"}) {
            storage.addSavedPlace(new SavedPlace.Builder().label(label).category(SavedPlaceCategory.values()[0])
                    .address(new FirstGroupLocation(label + " Street", "place_id:" + label)).build());
            Thread.sleep(3);
        }
        DashboardFragment plan = openDashboard();
        View card = plan.getView().findViewById(R.id.savedPlacesCard);
        // labels() keeps only these three names, so other text on the card does not affect the
        // check.
        assertEquals(Arrays.asList("Park", "Work", "Gym"), labels(card));

        plan.reorderSavedPlaces(); // the saved place menu's "reorder" item
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ReorderSavedPlacesActivity.class.getName(), started.intent.getComponent().getClassName());
        // visible() attaches the screen to a window so the list lays out its rows and receives
        // touch events.
        ReorderSavedPlacesActivity screen = Robolectric.buildActivity(ReorderSavedPlacesActivity.class, started.intent).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.reorderList);
        List<String> shown = rows(list);
        assertEquals(Arrays.asList("Park", "Work", "Gym"), shown.subList(0, 3));
        String preset = shown.get(3); // the home place the dashboard adds on its first start

        // Moves the first row into the second position, so Work comes before Park.
        drag(list, 0, 1);

        assertEquals(Arrays.asList("Work", "Park", "Gym", preset), rows(list));
        toolbarClose(screen).performClick();
        assertTrue(screen.isFinishing());
        // The screen's result handed to the dashboard under the request code it started it with
        // (Robolectric's receiveResult does not reach a fragment nested in the plan stack).
        plan.onActivityResult(180, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The card reflects the new order only after the result has been handed back.
        assertEquals(Arrays.asList("Work", "Park", "Gym"), labels(card));

        List<String> stored = new ArrayList<>();
        for (SavedPlace place : storage.getSavedPlaceList()) stored.add(place.getLabel());
        // Only the first three are compared, since storage can also hold the preset home place.
        assertEquals(Arrays.asList("Work", "Park", "Gym"), stored.subList(0, 3));
        // A new instance built from the same intent must read the stored order, not the previous
        // screen's state.
        ReorderSavedPlacesActivity again = Robolectric.buildActivity(ReorderSavedPlacesActivity.class, started.intent).setup().visible().get();
        assertEquals(Arrays.asList("Work", "Park", "Gym", preset), rows(again.findViewById(R.id.reorderList)));
    }

    @Test
    public void aStopWithoutAName_isListedByItsIdAndMovesInTheStoredStops() {
        PreferencesManager preferences = App.getInstance().getAppComponent().preferencesManager();
        // The rail stop gets a custom name; the bus stop has none and is listed by its id.
        Favourite station = new Favourite("WIN", Favourite.FavouriteType.FAVOURITE_TYPE_RAIL);
        station.setCustomName("Winchester");
        preferences.addFavourite(station);
        preferences.addFavourite(new Favourite("1980SN12345", Favourite.FavouriteType.FAVOURITE_TYPE_BUS));

        openDashboard().reorderSavedStops(); // the saved stop menu's "reorder" item
        Intent start = shadowOf(host).getNextStartedActivityForResult().intent;
        ReorderSavedStopsActivity screen = Robolectric.buildActivity(ReorderSavedStopsActivity.class, start).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.reorderList);
        assertEquals(Arrays.asList("1980SN12345", "Winchester"), rows(list));

        drag(list, 0, 1);

        List<String> stored = new ArrayList<>();
        for (Favourite favourite : preferences.getFavourites()) stored.add(favourite.getId());
        // After the drag, the stored order puts the rail stop first and the bus stop second.
        assertEquals(Arrays.asList("WIN", "1980SN12345"), stored);
    }

    /** A long-press drag as ItemTouchHelper sees it: down on the row, then moves past the target. */
    private static void drag(RecyclerView list, int from, int to) {
        idle();
        // ItemTouchHelper adds itself to the list as an item decoration when attached; it is taken
        // as the first one.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        View row = list.getLayoutManager().findViewByPosition(from);
        View target = list.getLayoutManager().findViewByPosition(to);
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // The end point overshoots the target by half the row distance: with rows 150 px apart and
        // a centre at 75, endY is 75 + 225 = 300, past the target's centre at 225.
        float endY = y + (target.getTop() - row.getTop()) * 1.5f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // startDrag is called after the down event because a real long press is not simulated.
        helper.startDrag(list.getChildViewHolder(row));
        idle();
        // Four moves 20 ms apart, at 131.25, 187.5, 243.75 and 300 px in the example above, let
        // the helper swap rows as the target is passed.
        for (int step = 1; step <= 4; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, x,
                    y + (endY - y) * step / 4, 0));
            idle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, endY, 0));
        idle();
    }

    private static List<String> rows(RecyclerView list) {
        idle();
        List<String> names = new ArrayList<>();
        // Reads only attached children, so rows scrolled off screen are not listed; rows without a
        // namePlace view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.namePlace);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** The saved place names a card shows, top to bottom. */
    private static List<String> labels(View view) {
        idle();
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (Arrays.asList("Park", "Work", "Gym").contains(text)) found.add(text);
        } else if (view instanceof ViewGroup) {
            // Walks the view tree depth-first, which keeps the names in layout order top to
            // bottom.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(labels(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    private static View toolbarClose(Activity screen) {
        ViewGroup toolbar = screen.findViewById(R.id.orderToolbar);
        // Returns the toolbar's first ImageButton child, taken as its close button; with none the
        // test fails.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no close button");
    }
}

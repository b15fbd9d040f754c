/*
 * Walks one saved place from the plan dashboard's card, through the search activity and the
 * label-and-icon editor, into secure storage. Each screen is built by hand from the intent the
 * previous one started. The StubBackend rule answers the address search. RxJava's io scheduler is
 * swapped for trampoline so that background work runs on the calling thread and idle() can settle
 * the main looper. Results also travel backwards by hand: the editor's result goes into the search
 * with receiveResult, and the search's result into the dashboard's onActivityResult. Storage and
 * the card's redrawn row are checked after that.
 */
package com.selridex.main.tabs.plan.savedplaces.search.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.StubBackend.idle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceCategory;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.main.tabs.plan.savedplaces.controller.SavedPlacesActivity;
import com.southwesttrains.journeyplanner.R;

import app.dashboard.DashboardFragment;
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
import org.robolectric.fakes.RoboMenuItem;
import testing.StubBackend;

/**
 * Saving a new place from the plan dashboard (the launcher's plan tab in the firstbus flavour),
 * started by the saved places card's "Add a place" row: its address searched through the backend
 * stub, then its label and icon; the built place comes back to the dashboard, which stores it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class SavedPlaceTest {

    /**
     * Registered as a rule, so JUnit applies it around each test method rather than once for the
     * class.
     */
    @Rule public final StubBackend backend = new StubBackend();

    @BeforeClass
    public static void firstBus() {
        // Set once before any test of the class and never cleared here, so the property stays set
        // for the rest of the JVM.
        System.setProperty("app.flavour", "firstbus");
    }

    @Before
    public void startTheBackend() {
        // Trampoline runs io-scheduled work immediately on the subscribing thread, so backend
        // calls complete within the test's own calls; @After resets every plugin hook.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DeviceApp.markOnboarded();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aNewPlaceGetsItsSearchedAddressItsLabelAndItsIcon() throws InterruptedException {
        BottomBarBaseActivity host = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
        idle();
        // The plan tab is the fragment tagged tab_0, and the dashboard is taken as the first child
        // fragment inside it.
        DashboardFragment dashboard = (DashboardFragment) host.getSupportFragmentManager().findFragmentByTag("tab_0")
                .getChildFragmentManager().getFragments().get(0);
        // The saved places card's last row, "Add a place".
        RecyclerView places = dashboard.getView().findViewById(R.id.savedPlacesCard).findViewById(R.id.cardRecyclerView);
        // The adapter's last position is expected to be the add row. findViewByPosition returns it
        // only if the card has already laid that row out; otherwise it returns null.
        View addRow = places.getLayoutManager().findViewByPosition(places.getAdapter().getItemCount() - 1);
        TextView addLabel = (TextView) ((ViewGroup) addRow.findViewById(R.id.newSavedPlaceContainer)).getChildAt(0);
        assertEquals(host.getString(R.string.saved_places_add_place), addLabel.getText().toString());
        addRow.performClick();
        Intent start = shadowOf(host).getNextStartedActivityForResult().intent;
        SearchSavedPlacesActivity search = Robolectric.buildActivity(SearchSavedPlacesActivity.class, start).setup().get();
        ViewGroup toolbar = search.findViewById(R.id.searchLocationToolbar);
        EditText field = null;
        // The search field is found by scanning the toolbar's children. The last EditText found
        // wins, and if none is found, field stays null and setText below throws.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof EditText) field = (EditText) toolbar.getChildAt(i);
        }
        field.setText("winchester cathedral");
        // A real sleep to get past the search's delay after the last keystroke; idle() then runs
        // the work that the query posted.
        Thread.sleep(600);
        idle();

        RecyclerView list = search.findViewById(R.id.locationsRecyclerView);
        // The list is given an exact 1080 by 1920 px box and a layout pass by hand, so that
        // findViewByPosition has laid-out rows to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The row at position 1 is the one whose address is later found in storage as Winchester
        // Cathedral.
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.locationLayout).performClick();

        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(SavedPlacesActivity.class.getName(), details.getComponent().getClassName());
        SavedPlacesActivity editor = Robolectric.buildActivity(SavedPlacesActivity.class, details).setup().get();
        ((EditText) editor.findViewById(R.id.savedPlaceLabelView)).setText("  Mum's  ");
        RecyclerView icons = editor.findViewById(R.id.savedPlaceIconList);
        icons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        icons.layout(0, 0, 1080, 1920);
        // Icon index 2 corresponds to SavedPlaceCategory.values()[2], the category that is checked
        // on the stored place.
        icons.getLayoutManager().findViewByPosition(2).performClick();
        // The tapped icon, laid out again as the selected one, shows on its background.
        idle();
        assertTrue(icons.getLayoutManager().findViewByPosition(2).findViewById(R.id.iconSelectedBackground).getHeight() > 0);
        // The done action is invoked directly with a RoboMenuItem rather than through a toolbar
        // tap.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));

        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Reuses the editor's start intent as the request and passes null data, which is expected
        // to make the search finish with RESULT_OK of its own.
        shadowOf(search).receiveResult(details, Activity.RESULT_OK, null);
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        // The search's result handed to the dashboard under its request code (Robolectric's
        // receiveResult does not reach a fragment nested in the plan stack).
        dashboard.onActivityResult(120, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Reads back from the app component's secure storage, where the dashboard is expected to
        // have saved the place.
        List<SavedPlace> stored = App.getInstance().getAppComponent().secureStorageManager().getSavedPlaceList();
        SavedPlace place = null;
        // Keeps the last place with a matching label. With no match, place stays null and the next
        // assertion throws.
        for (SavedPlace each : stored) if ("Mum's".equals(each.getLabel())) place = each;
        assertEquals("Mum's", place.getLabel());
        assertEquals(SavedPlaceCategory.values()[2], place.getCategory());
        assertEquals("Winchester Cathedral", place.getAddress().getTitle());
        assertEquals("place_id:p-winchester-cathedral", place.getAddress().getValue());

        // The card's row for the place shows its category's icon (an image with no size of its
        // own would measure 1 px).
        idle();
        // AT_MOST lets the card's list take its natural height, up to 1920 px, so its rows get
        // real sizes before the icon is measured.
        places.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        places.layout(0, 0, 1080, places.getMeasuredHeight());
        View row = null;
        // The row is found by its name rather than by its position, so the check does not depend
        // on where the new place sits in the card.
        for (int i = 0; i < places.getChildCount(); i++) {
            TextView name = places.getChildAt(i).findViewById(R.id.savedPlaceName);
            if (name != null && "Mum's".contentEquals(name.getText())) row = places.getChildAt(i);
        }
        // A height above 1 px is the check that the icon drawable gave the image real size.
        assertTrue(row.findViewById(R.id.savedPlaceIcon).getHeight() > 1);
    }
}

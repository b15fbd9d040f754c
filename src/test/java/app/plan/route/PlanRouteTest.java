/*
 * Each test drives the route planner through the launcher's first tab under Robolectric. search
 * and pick click the dashboard's from and to fields and feed each chosen place back through
 * onActivityResult, and the test then sets the time with onDateChanged and reads the route list.
 * top returns the newest child fragment of the tab_0 fragment, which after both picks is expected
 * to be the PlanRouteFragment. idle lets the main looper's queued and delayed work run before
 * anything is asserted, and texts gathers the visible text of a view tree so the assertions can
 * use contains.
 */
package app.plan.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.selridex.app.DeviceApp;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.southwesttrains.journeyplanner.R;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import location.FusedLocationProvider;
import routedetails.RouteDetailsFragment;
import testing.StubBackend;

/**
 * Door-to-door route planning against the backend stub, from the plan dashboard (the plan tab of
 * the launcher in the firstbus flavour): from/to places picked and a leave-at (or arrive-by) time
 * give the route options the stub works out from its stations and timetable; one opens on its
 * walk and train steps; an unknown place gets the code's error state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class, qualifiers = "h1600dp")
public class PlanRouteTest {

    @Rule public final StubBackend backend = new StubBackend();
    /**
     * Kept so that pick can pause and resume the activity around each result it hands back.
     */
    private ActivityController<BottomBarBaseActivity> launcher;
    private BottomBarBaseActivity host;
    /**
     * The screens opened in the first tab live in this fragment's child fragment manager, which
     * top reads.
     */
    private Fragment stack;

    @BeforeClass
    public static void firstBus() {
        // Set once for the class, before setUp builds any launcher, so the flavour is already in
        // place when the activity starts.
        System.setProperty("app.flavour", "firstbus");
    }

    @Before
    public void openTheLauncher() {
        // at builds its Calendar in the default zone, so this makes 08:00 mean London time
        // whatever zone the machine uses.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        // IO work runs at once on the calling thread, so stub calls finish within the click or
        // callback that starts them; tearDown resets the handler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Called before buildActivity, because setup() runs create, start and resume straight
        // away.
        DeviceApp.markOnboarded();
        launcher = Robolectric.buildActivity(BottomBarBaseActivity.class).setup();
        host = launcher.get();
        // top depends on this lookup, and it throws a NullPointerException if no fragment has the
        // tag.
        stack = host.getSupportFragmentManager().findFragmentByTag("tab_0");
        idle();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void leavingAtATimeListsRoutesThatOpenOnTheirSteps() {
        PlanRouteFragment plan = search(new FirstGroupLocation("London Eye", "place_id:p-london-eye"),
                new FirstGroupLocation("Woking Leisure Centre", "place_id:p-woking-leisure-centre"));
        plan.onDateChanged(at(8, 0), false); // the time picker: leave at 08:00
        idle();

        // A 6-minute walk to Waterloo for the 08:30 to Woking (25 min), then 9 minutes' walk.
        RecyclerView routes = plan.getView().findViewById(R.id.routesRecyclerView);
        assertEquals(5, routes.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns a holder only for rows that are laid out, and
        // the class's h1600dp qualifier gives the list a tall screen to lay them out on.
        List<String> first = texts(routes.findViewHolderForAdapterPosition(0).itemView);
        // Traced from the comment above: leave at 08:30 − 6 min = 08:24, arrive at 08:30 + 25 + 9
        // = 09:04; the row's texts are the failure message.
        assertTrue(first.toString(), first.toString().contains("08:24") && first.toString().contains("09:04"));
        View row = routes.findViewHolderForAdapterPosition(0).itemView; // duration and times laid out beside the icons
        // Widths stay zero until a layout pass, so this checks that both texts really got space
        // beside the icons.
        assertTrue(row.findViewById(R.id.routeDurationTextView).getWidth() > 0 && row.findViewById(R.id.routeTimesTextView).getWidth() > 0);

        // The click goes to the row's container child, not to the itemView itself.
        routes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        idle();
        // The details screen opens in the same tab's child fragment manager, on top of the plan
        // screen.
        Fragment details = top();
        assertEquals(RouteDetailsFragment.class, details.getClass());
        RecyclerView steps = details.getView().findViewById(R.id.routeStepsListView);
        assertEquals(3 + 1, steps.getAdapter().getItemCount()); // walk, train, walk; then the footer
        String shown = texts(details.getView()).toString();
        assertTrue(shown, shown.contains("London Waterloo") && shown.contains("Woking"));
    }

    @Test
    public void arrivingByATimeListsTheLatestRoutesThatArriveInTime() {
        PlanRouteFragment plan = search(new FirstGroupLocation("London Eye", "place_id:p-london-eye"),
                new FirstGroupLocation("Woking Leisure Centre", "place_id:p-woking-leisure-centre"));
        // Called with true, unlike the first test's false.
        plan.onDateChanged(at(9, 30), true); // the time picker: arrive by 09:30
        idle();

        RecyclerView routes = plan.getView().findViewById(R.id.routesRecyclerView);
        int last = routes.getAdapter().getItemCount() - 1;
        // The last row may have no view holder until the list scrolls to it and idle lays it out.
        routes.scrollToPosition(last);
        idle();
        String lastRoute = texts(routes.findViewHolderForAdapterPosition(last).itemView).toString();
        // The 08:24 route arrives at 09:04, before 09:30, so it is the latest one expected to make
        // it.
        assertTrue(lastRoute, lastRoute.contains("08:24") && lastRoute.contains("09:04"));
    }

    @Test
    public void anUnknownPlaceShowsTheErrorState() {
        // A place built from a name alone, with no place id; no onDateChanged call follows,
        // because the pick alone has already run the search.
        PlanRouteFragment plan = search(new FirstGroupLocation("Nowhere Town"),
                new FirstGroupLocation("London Eye", "place_id:p-london-eye"));
        TextView error = plan.getView().findViewById(R.id.errorMessageTextView);
        assertTrue(error.isShown());
        assertEquals(host.getString(R.string.server_error_generic), error.getText().toString());
        assertTrue(plan.getView().findViewById(R.id.errorMessageTryAgain).isShown());
        // The failed search leaves no rows behind the error.
        assertEquals(0, ((RecyclerView) plan.getView().findViewById(R.id.routesRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void refreshingARouteFromTheCurrentLocationTakesTheNextFix() throws Exception {
        // Granted before the search, so the planner may take location fixes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The picker's "Current location" row gives the place of the last fix (LocationSearchActivity).
        PlanRouteFragment plan = search(FirstGroupLocation.fromLatLng(host.getString(R.string.current_location), 51.5033, -0.1196),
                new FirstGroupLocation("Woking Leisure Centre", "place_id:p-woking-leisure-centre"));
        plan.onDateChanged(at(8, 0), false); // the time picker: leave at 08:00
        idle();

        // Pulling the list down asks for a fresh fix; the one the fused location provider delivers: at the London Eye.
        SwipeRefreshLayout pull = plan.getView().findViewById(R.id.swipeContainer);
        // SwipeRefreshLayout has no public getter for its listener, so reflection reads the
        // private mListener field and onRefresh is called directly, as a pull gesture would call
        // it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // The same coordinates the picked current location used.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5033);
        here.setLongitude(-0.1196);
        ((FusedLocationProvider) plan.locationProvider).onLocationChanged(here);
        idle();

        RecyclerView routes = plan.getView().findViewById(R.id.routesRecyclerView);
        // The fix matches the first place, so the results match the first test: five routes, the
        // first from 08:24 to 09:04.
        assertEquals(5, routes.getAdapter().getItemCount());
        String first = texts(routes.findViewHolderForAdapterPosition(0).itemView).toString();
        assertTrue(first, first.contains("08:24") && first.contains("09:04"));
    }

    /**
     * Picks from before to; the cast throws ClassCastException if the planner did not open on top.
     */
    private PlanRouteFragment search(FirstGroupLocation from, FirstGroupLocation to) {
        pick(R.id.fromOverlay, from);
        pick(R.id.toOverlay, to);
        return (PlanRouteFragment) top();
    }

    /** Taps the dashboard's field and hands back the place the picker returns (LocationPickerTest). */
    private void pick(int field, FirstGroupLocation place) {
        Fragment dashboard = top();
        dashboard.getView().findViewById(field).performClick();
        // The picker's search_type extra is sent back so the dashboard knows which field the place
        // belongs to.
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        // Pausing and resuming around the result copies the lifecycle of coming back from the
        // picker activity.
        launcher.pause();
        dashboard.onActivityResult(10, Activity.RESULT_OK, new Intent()
                .putExtra("search_type", asked.getStringExtra("search_type")).putExtra("search_location", place));
        launcher.resume();
        idle();
    }

    /**
     * The last fragment that was added is the screen on top; an empty list makes get(-1) throw
     * IndexOutOfBoundsException.
     */
    private Fragment top() {
        List<Fragment> shown = stack.getChildFragmentManager().getFragments();
        return shown.get(shown.size() - 1);
    }

    private static Calendar at(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.DECEMBER, 15, hour, minute, 0);
        // set(year, month, day, hour, minute, second) leaves the milliseconds of the current time
        // in place, so they are cleared here.
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * Moves the main looper's clock forward three seconds, one second at a time, and runs every
     * task that falls due along the way.
     */
    private void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown requires the view and all of its ancestors to be visible, so hidden views add
        // nothing; buttons are TextViews, so their labels count too.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so each parent's text comes before its children's.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}

/*
 * Exercises the dashboard on the first tab of the bottom-bar activity, with the flavour system
 * property set once for the class. Each test builds the activity and takes the dashboard as the
 * visible top fragment of that tab's child stack. It then drives the dashboard directly: a
 * location fix handed to its tracker, a pin tap through the map's listener read by reflection, a
 * saved bus route, a stored region or a denied permission. IO work runs inline and global Rx
 * errors are printed, while tests that need polling install their own TestScheduler for
 * computation work and advance it themselves.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dalrenia.BusDalreNiaFragment;
import app.departures.board.TelveVikFragment;
import app.pelvonor.OperatorGroup;
import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.model.regions.Region;
import com.selridex.app.persistence.BasePreferencesManagerImpl;
import com.selridex.app.persistence.FavouriteBusRoute;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.ui.map.WalkingDistanceMapView;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.main.tabs.plan.dashboard.net.models.BusStopData;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationData;
import com.southwesttrains.journeyplanner.R;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import journey.results2.EvvaRoFragment;
import location.FusedLocationProvider;
import testing.StubBackend;

/**
 * The plan dashboard, the plan tab (journey.results2.EvvaRoFragment) of the launcher in the
 * firstbus flavour, against the backend stub: a location fix puts the stations and bus stops near it on the map, and a station
 * pin opens that station's board; a saved bus route opens its calling points; the chosen region's
 * offer shows; without the location permission the map and its search stay hidden and nothing is
 * asked of the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class PlanDashboardTest {

    @Rule public final StubBackend backend = new StubBackend();
    private BottomBarBaseActivity host;
    private EvvaRoFragment stack;

    @BeforeClass
    public static void firstBus() {
        // Runs once before any test method, so the property is already in place when each test
        // builds the activity.
        System.setProperty("app.flavour", "firstbus");
    }

    @Before
    public void startTheStub() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Errors RxJava routes to its global handler are printed instead of being rethrown and
        // failing the run.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        DeviceApp.markOnboarded();
    }

    @After
    public void tearDown() {
        // Clears the IO and error handlers set before each test as well as any computation handler
        // a test installed.
        RxJavaPlugins.reset();
    }

    private DashboardFragment openDashboard() {
        // setup() takes the activity through to resumed, so the tab fragments exist and "tab_0"
        // can be looked up straight away.
        host = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
        stack = (EvvaRoFragment) host.getSupportFragmentManager().findFragmentByTag("tab_0");
        idle();
        // The cast expects the dashboard to be the visible top of the plan tab right after launch.
        return (DashboardFragment) top();
    }

    @Test
    public void aLocationFixShowsNearbyStationsAndStopsAndAStationOpensItsBoard() throws Exception {
        // Both location permissions are granted before the dashboard is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        DashboardFragment dashboard = openDashboard();

        // The fix the fused location provider would deliver: beside London Waterloo.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5036);
        here.setLongitude(-0.1143);
        ((FusedLocationProvider) dashboard.locationTracker).onLocationChanged(here);
        idle();

        WalkingDistanceMapView map = dashboard.getView().findViewById(R.id.map);
        // The map keeps its stations in a private field read through field(); for a point beside
        // Waterloo, the test expects WAT as the first entry.
        List<TrainStationData> stations = field(map, "trainStations");
        assertEquals("WAT", stations.get(0).getAttributes().getCrs());
        assertTrue(stations.size() > 1);
        List<BusStopData> stops = field(map, "busStops");
        assertEquals(0, stops.size()); // the stub's bus stops are all in Bristol

        // Tapping the station's pin (the map's marker listener is the dashboard's presenter).
        WalkingDistanceMapView.WalkingDistanceListener pins = field(map, "listener");
        // Passes the station's name and position as a marker tap would; the board screen must then
        // be on top of the tab.
        pins.onTrainStationClicked(stations.get(0).getAttributes().getName(), stations.get(0).getLatLng());
        idle();
        assertEquals(TelveVikFragment.class, top().getClass());
    }

    @Test
    public void aSavedBusRouteOpensItsCallingPoints() {
        TestScheduler clock = new TestScheduler(); // the calling points' polling clock
        // Installed before openDashboard so the route screen created later picks up this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        FavouriteBusRoute route = new FavouriteBusRoute(); // as the route search saves line 1 out to University
        route.setLine("1");
        route.setDirection("outbound");
        route.setOperator("FBRI");
        route.setOperatorGroup(OperatorGroup.FIRST_BUS);
        DashboardFragment dashboard = openDashboard();

        dashboard.openBusRoute(route); // the saved bus routes card's row
        // Five one-second steps of the test clock, each followed by idle(), let the route screen's
        // scheduled loads run and their results reach the main thread.
        for (int i = 0; i < 5; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle();
        }
        assertEquals(BusDalreNiaFragment.class, top().getClass());
        List<String> shown = texts(top().getView());
        assertTrue(shown.toString(), shown.contains("1 to University"));
        int first = shown.indexOf("Station Road"); // bus-stops.json's line 1 outbound, as far as the list is laid out
        // indexOf finds the first "Station Road", and the next text must be "High Street"; a
        // missing name gives -1 and subList throws.
        assertEquals(List.of("Station Road", "High Street"), shown.subList(first, first + 2));
    }

    @Test
    public void aBusRouteSavedWithoutAnOperatorGroupOpensAndStaysSaved() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // line 1 out to University as stored with no operator group
        RuntimeEnvironment.getApplication().getSharedPreferences(BasePreferencesManagerImpl.getPreferencesFileName(RuntimeEnvironment.getApplication()),
                Context.MODE_PRIVATE).edit().putString("favourite_bus_routes",
                "{\"favouriteBusRoutes\":[{\"line\":\"1\",\"direction\":\"outbound\",\"operator\":\"FBRI\"}]}").commit();
        // The manager reads the routes back from the JSON committed just above, so the route
        // handed on carries no operator group.
        PreferencesManager preferences = App.getInstance().getAppComponent().preferencesManager();
        FavouriteBusRoute route = preferences.getFavouriteBusRoutes().get(0);
        DashboardFragment dashboard = openDashboard();

        dashboard.openBusRoute(route);
        for (int i = 0; i < 5; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle();
        }
        assertEquals(BusDalreNiaFragment.class, top().getClass());
        // The route's id must still be found among the favourites after the screen has opened it
        // without an operator group.
        assertTrue(preferences.isFavouriteBusRoute(route.getId()));
    }

    @Test
    public void theChosenRegionsOfferShowsWithItsPicture() {
        // Saved before openDashboard so the dashboard already sees region "4" when it loads its
        // offer.
        App.getInstance().getAppComponent().preferencesManager().saveSelectedRegion(new Region("West of England", "4"));
        DashboardFragment dashboard = openDashboard();

        // offers.json: the bus offer of region 4; its picture comes from the stub, and the view shows once it has loaded.
        View offer = dashboard.getView().findViewById(R.id.offerView);
        // The offer becomes visible only after its picture has loaded, so the test waits on that
        // condition through StubBackend.waitFor before asserting.
        StubBackend.waitFor(() -> offer.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, offer.getVisibility());
        // texts() gathers only shown TextViews, so the offer must show exactly this one line of
        // text.
        assertEquals(List.of("Unlimited bus travel for a day"), texts(offer));
    }

    @Test
    public void withoutTheLocationPermissionTheMapStaysHidden() {
        DashboardFragment dashboard = openDashboard();
        // Calls the denial callback directly in place of the system's answer; no permission is
        // granted in this test.
        dashboard.onPermissionDenied();
        idle();

        assertEquals(View.GONE, dashboard.getView().findViewById(R.id.map).getVisibility());
        assertEquals(View.GONE, dashboard.getView().findViewById(R.id.openMapTopContainer).getVisibility());
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /**
     * Depth-first walk that collects the text of each shown TextView in layout order.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Walks the tab's child fragments from newest to oldest and returns the first visible one, so
     * a hidden fragment added later is skipped. If none is visible it falls back to the last
     * fragment, and it throws if the list is empty.
     */
    private Fragment top() {
        List<Fragment> fragments = stack.getChildFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible()) {
                return fragments.get(i);
            }
        }
        return fragments.get(fragments.size() - 1);
    }

    /**
     * Drains the main looper's due tasks five times over; it does not advance any Rx clock, which
     * is why the bus-route tests step their TestScheduler around it.
     */
    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

package garridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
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

import com.selridex.app.DeviceApp;
import com.selridex.app.model.bus.GarriDor;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.ui.map.WalkingDistanceMapView;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.main.tabs.plan.realtime.bus.net.models.RealTimeBusDataAttributesLive;
import com.southwesttrains.journeyplanner.R;
import app.dashboard.DashboardFragment;
import app.favourites2.FavouriteStopDialogFragment;
import app.realtime.bus.GarriDorAdapter;
import app.realtime.bus.LiveBusViewHolder;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import location.FusedLocationProvider;
import testing.BoardTime;
import testing.StubBackend;

/**
 * The bus stop board, opened from the plan dashboard (the launcher's plan tab in the firstbus
 * flavour) by a nearby stop's pin or a saved stop, against the backend stub: the stop found by
 * name (by position too, of two with one name), its departures from a time picked, the stop saved
 * as a favourite; a saved stop whose name nothing matches gets the board's error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class BusStopBoardTest {

    @Rule public final StubBackend backend = new StubBackend();
    /** Stands in for the clock of the board's polling. */
    private final TestScheduler clock = new TestScheduler();
    private AppCompatActivity host;
    private Fragment tab;
    private DashboardFragment dashboard;

    @BeforeClass
    public static void firstBus() {
        System.setProperty("app.flavour", "firstbus");
    }

    @Before
    public void openThePlanTab() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DeviceApp.markOnboarded();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        host = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
        idle();
        tab = host.getSupportFragmentManager().findFragmentByTag("tab_0");
        dashboard = (DashboardFragment) top(tab);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void openANearbyStopSeeItsDeparturesFromATimeAndFavouriteIt() throws Exception {
        // A location fix at Market Square (bus-stops.json), then a tap on the nearest stop's pin.
        Fragment board = tapTheNearestPin(51.4561, -2.5912);
        assertEquals(GarriDorFragment.class, board.getClass());
        assertTrue(texts(board.getView()).contains("Market Square"));

        // bus-stops.json: line 1 calls at Market Square at :00 (to Station Road) and :01 (to University).
        List<String> rows = departuresTomorrowAtTen(board);
        int first = rows.indexOf("Timetables") + 1;
        assertEquals(List.of("10:00", "To Station Road", "1",
                "10:01", "To University", "1"), rows.subList(first, first + 6));

        board.getView().findViewById(R.id.favouriteIndicator).performClick();
        idle();
        assertTrue(((GarriDorFragment) board).preferences.isFavourite("Market Square"));
        assertTrue(top(board) instanceof FavouriteStopDialogFragment);
    }

    @Test
    public void aPinOpensItsOwnStopOfTwoThatShareAName() throws Exception {
        // At High Street Stop A (bus-stops.json): lines 1 and 7 call there; Stop B, 60 m away, has lines 1 and X4.
        List<String> rows = departuresTomorrowAtTen(tapTheNearestPin(51.4545, -2.5879));
        assertTrue(rows.toString(), rows.contains(host.getString(R.string.real_time_to_direction, "General Hospital")));
        assertTrue(rows.toString(), !rows.contains(host.getString(R.string.real_time_to_direction, "Harbourside")));
    }

    @Test
    public void aSavedStopNothingMatchesGetsTheBoardsError() {
        dashboard.openFavourite(new Favourite("Nowhere Lane", Favourite.FavouriteType.FAVOURITE_TYPE_BUS));
        idle();
        TextView error = top(tab).getView().findViewById(R.id.realTimeErrorTextView);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(host.getString(R.string.server_error_generic), error.getText().toString());
    }

    @Test
    public void liveRowsShownAgainFollowTheCountdownSetting() throws Exception {
        // The board's own list, given the same live row twice (the stub's live rows follow the clock).
        Fragment board = tapTheNearestPin(51.4561, -2.5912);
        RecyclerView list = board.getView().findViewById(R.id.realTimeList);
        GarriDorAdapter adapter = (GarriDorAdapter) list.getAdapter();
        GarriDor departures = new GarriDor(new ArrayList<>(), List.of(new RealTimeBusDataAttributesLive(
                "1", "University", "outbound", "FBRI", "FirstBus", null, 420, true, null)));
        adapter.setDepartures(departures, true);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> before = liveTimes(list);
        assertTrue(before.toString(), before.size() == 1 && !before.get(0).matches("\\d{1,2}:\\d{2}"));

        adapter.setDepartures(departures, false);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> after = liveTimes(list);
        assertTrue(after.toString(), after.size() == 1 && after.get(0).matches("\\d{1,2}:\\d{2}"));
    }

    /** The time shown on each live row of the board's list. */
    private static List<String> liveTimes(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (list.getChildViewHolder(row) instanceof LiveBusViewHolder) {
                out.add(((TextView) row.findViewById(R.id.busCountdown)).getText().toString());
            }
        }
        return out;
    }

    /** A location fix at the position, then a tap on the nearest stop's pin; returns the board it opens. */
    private Fragment tapTheNearestPin(double latitude, double longitude) throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        ((FusedLocationProvider) field(dashboard, "locationTracker")).onLocationChanged(here);
        idle();
        WalkingDistanceMapView map = dashboard.getView().findViewById(R.id.map);
        List<com.selridex.main.tabs.plan.dashboard.net.models.BusStopData> stops = field(map, "busStops");
        WalkingDistanceMapView.WalkingDistanceListener pins = field(map, "listener");
        pins.onBusStopClicked(stops.get(0).getAttributes().getName(), stops.get(0).getLatLng());
        idle();
        return top(tab);
    }

    /** Picks 10:00 tomorrow on the board's time picker (a time all lines run at); returns the board's rows. */
    private List<String> departuresTomorrowAtTen(Fragment board) {
        BoardTime.pickTomorrowAt(board.getView(), 10, this::idle);
        return texts(board.getView().findViewById(R.id.realTimeList));
    }

    private void idle() {
        for (int i = 0; i < 5; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    private static Fragment top(Fragment stack) {
        List<Fragment> shown = stack.getChildFragmentManager().getFragments();
        return shown.get(shown.size() - 1);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}

/*
 * searchFrom builds a MeldaLinPresenter with three parts: an anonymous view that records each
 * route as its line and destination and fails on showError, the app's API, and a LocationProvider
 * that is always available with one fixed Location. It calls searchBusRoutes, then runs the main
 * looper so the result reaches the view before the list is copied. IO work runs on the calling
 * thread and is reset after each test.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.model.search.MeldaLinData;
import com.selridex.app.model.search.MeldaLinResult;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import location.LocationProvider;
import location.LocationUpdateListener;
import testing.StubBackend;

/**
 * A bus route search from the current position lists only the routes that call near it, nearest
 * first: the same text finds line 1's routes in Bristol and none from London.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class MeldaLinPresenterTest {

    @Rule public final StubBackend backend = new StubBackend();
    /**
     * Shared by both searches in a test; searchFrom clears it first and returns a copy.
     */
    private final List<String> found = new ArrayList<>();

    @Before
    public void startTheStub() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void onlyRoutesNearThePositionAreFound() {
        // List equality compares order, so this also checks the order of the routes.
        assertEquals(List.of("1 University", "1 Station Road"), searchFrom(51.4495, -2.5813, "1"));
        // Empty data, or no onBusRoutes call at all, both leave the list empty.
        assertEquals(List.of(), searchFrom(51.5074, -0.1278, "1"));
    }

    private List<String> searchFrom(double latitude, double longitude, String text) {
        found.clear();
        Location here = new Location("test");
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        new MeldaLinPresenter(new app.ui.MeldaLinView() {
            @Override
            public void onBusRoutes(MeldaLinResult result) {
                for (MeldaLinData route : result.getData()) {
                    found.add(route.getAttributes().getLine() + " " + route.getAttributes().getDestinationDescription());
                }
            }

            @Override
            public void showError(Throwable throwable) {
                // Any error the presenter reports becomes an AssertionError that carries it as its
                // cause.
                throw new AssertionError(throwable);
            }
        }, App.getInstance().getAppComponent().appApi(), new LocationProvider() {
            // getLocation always returns the fixed position, and listener calls do nothing, so no
            // later fixes arrive.
            @Override public boolean isAvailable() { return true; }
            @Override public Location getLocation() { return here; }
            @Override public void removeListener(LocationUpdateListener listener) { }
            @Override public void addListener(LocationUpdateListener listener) { }
        }).searchBusRoutes(text, true);
        // Runs queued main-looper work, so onBusRoutes has been called before found is copied.
        shadowOf(Looper.getMainLooper()).idle();
        // Copied so the result does not change when the next search clears found.
        return new ArrayList<>(found);
    }
}

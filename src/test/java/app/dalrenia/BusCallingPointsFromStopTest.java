/*
 * Drives the live tab of the bottom-bar activity under Robolectric and calls the tab's bus-detail
 * entry point directly, as a stop's board would. It then reads the text views of whichever
 * fragment ends up last in the tab's child stack. Computation work runs on a TestScheduler the
 * test advances by hand, and IO work runs inline on the trampoline, so each idle() pass moves both
 * the Rx clock and the main looper forward.
 */
package app.dalrenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selridex.app.DeviceApp;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.southwesttrains.journeyplanner.R;
import app.disruption.DisruptionView;
import app.pelvonor.OperatorGroup;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import testing.StubBackend;

/**
 * A departure tapped on a bus stop's board (the live tab) opens that bus's calling points from
 * that stop (bus/stop/{atco}/route/...), against the backend stub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class, qualifiers = "h1600dp")
public class BusCallingPointsFromStopTest {

    /**
     * Virtual clock for computation-scheduled work such as timers and polling; nothing on it fires
     * until idle() advances it.
     */
    private final TestScheduler clock = new TestScheduler();
    @Rule public final StubBackend backend = new StubBackend();

    @After
    public void tearDown() {
        // Clears both scheduler hooks so they do not carry over into other test classes.
        RxJavaPlugins.reset();
    }

    @Test
    public void aDepartureFromAStopOpensItsCallingPoints() {
        // Both handlers go in before the activity is built, so any scheduler the screens ask for
        // while starting already resolves to the test ones.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DeviceApp.markOnboarded();
        AppCompatActivity host = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
        ((BottomNavigationView) host.findViewById(R.id.bottom_navigation)).setSelectedItemId(BottomBarBaseActivity.TAB_LIVE_TIMES);
        idle();
        // The live tab's fragment sits under the tag "tab_2"; the cast below relies on that
        // fragment implementing DisruptionView.
        Fragment tab = host.getSupportFragmentManager().findFragmentByTag("tab_2");
        // What the stop's board calls for a departure tapped (garridor.GarriDorFragment): the X4
        // to Harbourside from General Hospital (bus-stops.json).
        ((DisruptionView) tab).showBusPelvoNorDetail("0100BRP90350", "X4", "outbound", "CTBU", OperatorGroup.DEFAULT, null);
        idle();

        Fragment route = top(tab);
        assertEquals(BusDalreNiaFragment.class, route.getClass());
        List<String> shown = texts(route.getView());
        assertTrue(shown.toString(), shown.contains("X4 to Harbourside"));
        int first = shown.indexOf("General Hospital");
        // indexOf finds the first "General Hospital" shown, so the three texts from there must be
        // the calling points in route order; if the name is absent, first is -1 and subList throws
        // instead of failing the assertion.
        assertEquals(List.of("General Hospital", "High Street", "Harbourside"), shown.subList(first, first + 3));
    }

    /**
     * Five rounds of one virtual second each: advancing the TestScheduler runs due Rx tasks, and
     * idling the main looper for the same second runs what they post back.
     */
    private void idle() {
        for (int i = 0; i < 5; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /**
     * Treats the last fragment in the tab's child manager as the one on screen; throws if the list
     * is empty.
     */
    private static Fragment top(Fragment stack) {
        List<Fragment> shown = stack.getChildFragmentManager().getFragments();
        return shown.get(shown.size() - 1);
    }

    /**
     * Depth-first walk that collects the text of each shown TextView in layout order, recursing
     * into every ViewGroup child.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}

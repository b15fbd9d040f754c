/*
 * Opens the launcher on its live-times tab and follows a board's disruption alert into the
 * disruption list, with the stub backend as the server. The RxJava computation scheduler is
 * swapped for a TestScheduler and IO work for the trampoline, so IO calls run inline and timed
 * work moves only when idle() advances the clock. openTheBoardOf builds the station search
 * activity from the intent the host started, picks a result, and hands that result back to the
 * host by hand. The board time is then set through BoardTime. tearDown resets RxJavaPlugins so the
 * scheduler hooks do not carry over into other tests.
 */
package app.disruptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selridex.app.DeviceApp;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.main.tabs.livetimes.DeparturesSearchStationsActivity;
import com.southwesttrains.journeyplanner.R;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import testing.BoardTime;
import testing.StubBackend;

/**
 * A live board's disruptions from the launcher's live tab against the backend stub: the board of a
 * station at a time an incident of the stub's incidents.json is in force there shows its alert,
 * and the alert opens the disruption list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class DisruptionsTest {

    @Rule public final StubBackend backend = new StubBackend();
    private final TestScheduler clock = new TestScheduler();
    private AppCompatActivity host;

    @Before
    public void openTheLiveTab() {
        // The hooks must be in place before the activity is built, so every Rx chain it creates
        // picks them up.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Called before the activity is built, so the onboarded state holds when it starts.
        DeviceApp.markOnboarded();
        host = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
        ((BottomNavigationView) host.findViewById(R.id.bottom_navigation)).setSelectedItemId(BottomBarBaseActivity.TAB_LIVE_TIMES);
        idle();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aBoardsDisruptionAlertOpensTheDisruptionList() {
        // incidents.json: the line at Clapham Junction is closed every night from 00:30 to 05:00.
        openTheBoardOf("Clapham Junction", 2);
        Fragment tab = host.getSupportFragmentManager().findFragmentByTag("tab_2");
        View alert = top(tab).getView().findViewById(R.id.alertMessage);
        assertEquals("No trains between Clapham Junction and Wimbledon overnight", ((TextView) alert).getText().toString());

        // The alert's text view need not be clickable itself, so the loop climbs to the nearest
        // ancestor with a listener and clicks that.
        View row = alert;
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        idle();
        // The class is checked by name rather than by type.
        assertEquals("app.disruptions.DisruptionsFragment", top(tab).getClass().getName());
        List<String> shown = texts(top(tab).getView());
        assertTrue(shown.toString(), shown.contains("No trains between Clapham Junction and Wimbledon overnight"));
        // The stub's description keeps its blank line, so the expected text includes the two line
        // breaks.
        assertTrue(shown.toString(), shown.contains("The line is closed for track renewal.\n\nNight buses run every 30 minutes."));
    }

    /** Searches the station, then picks tomorrow at the given hour on the board's time picker. */
    private void openTheBoardOf(String station, int hour) {
        // The toolbar click starts the station search for a result; Robolectric only records the
        // intent.
        host.findViewById(R.id.toolbar).performClick();
        Intent search = shadowOf(host).getNextStartedActivityForResult().intent;
        // Built from the recorded intent, the search activity gets the same extras the host sent.
        Activity stations = Robolectric.buildActivity(DeparturesSearchStationsActivity.class, search).setup().get();
        idle();
        SearchView field = (SearchView) ((Toolbar) stations.findViewById(R.id.searchLocationToolbar))
                .getMenu().findItem(R.id.searchLocation).getActionView();
        field.setQuery(station, false);
        try {
            Thread.sleep(600); // the search field reports text after a 300 ms pause, on a timer thread
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
        ((RecyclerView) stations.findViewById(R.id.locationsRecyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric does not pass a result between activities that were built separately, so the
        // search's code and intent are delivered to the host by hand.
        shadowOf(host).receiveResult(search, shadowOf(stations).getResultCode(), shadowOf(stations).getResultIntent());
        idle();
        Fragment tab = host.getSupportFragmentManager().findFragmentByTag("tab_2");
        // BoardTime gets idle() as a callback so it can settle the UI between the picker's steps.
        BoardTime.pickTomorrowAt(top(tab).getView(), hour, this::idle);
    }

    private void idle() {
        // Five rounds each move the Rx test clock and the main looper on by 1 s. Interleaving them
        // lets work that one side posts be run by the other, and timers up to about 5 s fire.
        for (int i = 0; i < 5; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static Fragment top(Fragment stack) {
        List<Fragment> shown = stack.getChildFragmentManager().getFragments();
        // The top fragment is the last one in the tab's child fragment manager, which throws if
        // that manager holds none.
        return shown.get(shown.size() - 1);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown skips hidden views and views with a hidden parent, so only the text a user can
        // see is collected, depth first.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}

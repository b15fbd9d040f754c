/*
 * Tests bus route search by putting a RequestDelegate stack onto the launcher's tab container and
 * driving whichever fragment is on top of it. A search types into the search field and fires the
 * IME search action. The result list is read as visible text, a route is opened into
 * BusDalreNiaFragment, and its favourite toggle is checked through the preferences manager. Rx
 * computation time comes from a TestScheduler that idle() advances together with the main looper,
 * and io work runs on the trampoline, so polling and the stub's replies settle within each step.
 */
package meldalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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

import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.southwesttrains.journeyplanner.R;
import app.dalrenia.BusDalreNiaFragment;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import ticketrequest.RequestDelegate;
import testing.StubBackend;

/**
 * Bus route search: its stack, which opens on the search, put on the launcher's tab container by
 * hand, as nothing in the first commit starts it (neither the plan dashboard nor the bottom bar, whose
 * presenter handles an item 7 it never adds); against the backend stub. A line searched lists
 * its routes; one opened shows its calling points and is saved as a favourite; a search nothing
 * matches gets the no-results message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class, qualifiers = "h1600dp")
public class BusRouteSearchTest {

    @Rule public final StubBackend backend = new StubBackend();
    /** Stands in for the clock of the calling points' polling. */
    private final TestScheduler clock = new TestScheduler();
    private AppCompatActivity host;
    /**
     * Its child fragment manager holds the search and each screen opened from it; top() reads the
     * last one.
     */
    private RequestDelegate stack;

    @Before
    public void openTheSearch() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DeviceApp.markOnboarded();
        host = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
        stack = RequestDelegate.newInstance();
        // commitNow adds the stack at once, so its child fragments exist before idle() lets the
        // search screen load.
        host.getSupportFragmentManager().beginTransaction().add(R.id.tab_container, stack, "bus_routes").commitNow();
        idle();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void searchALineOpenARouteSeeItsCallingPointsAndSaveIt() {
        search("1");
        RecyclerView results = top().getView().findViewById(R.id.resultsList);
        // bus-stops.json: line 1 runs out to University and in to Station Road.
        assertEquals(List.of("Bus services", "1", "To University",
                "1", "To Station Road"), texts(results).subList(0, 5));

        results.getChildAt(1).findViewById(R.id.containerLayout).performClick();
        idle();
        Fragment route = top();
        assertEquals(BusDalreNiaFragment.class, route.getClass());
        List<String> shown = texts(route.getView());
        assertTrue(shown.toString(), shown.contains("1 to University"));
        // The calling points are read from the first "Station Road" shown, four in order through
        // to University.
        int first = shown.indexOf("Station Road");
        assertEquals(List.of("Station Road", "High Street", "Market Square", "University"), shown.subList(first, first + 4));

        route.getView().findViewById(R.id.favouriteIndicator).performClick();
        idle();
        // The saved route's id puts a dash before each of its four parts: the line, the direction
        // and two operator values.
        assertEquals("-1-outbound-FBRI-FirstBus", App.getInstance().getAppComponent().preferencesManager()
                .getFavouriteBusRoutes().get(0).getId());
    }

    @Test
    public void aSearchNothingMatchesGetsTheNoResultsMessage() {
        search("Z9");
        TextView message = top().getView().findViewById(R.id.noResultsMessageText);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(host.getString(R.string.search_no_results), message.getText().toString());
    }

    private void search(String text) {
        EditText field = top().getView().findViewById(R.id.searchFieldValueEdit);
        field.setText(text);
        // The search runs from the editor action, after the text has been set.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /**
     * Five one-second rounds, five seconds in all: the test clock moves first so polling timers
     * fire, then the main looper runs what they posted.
     */
    private void idle() {
        for (int i = 0; i < 5; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private Fragment top() {
        // The last fragment in the stack's child manager is the screen on show.
        List<Fragment> shown = stack.getChildFragmentManager().getFragments();
        return shown.get(shown.size() - 1);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Collects the shown TextView text depth first in layout order, leaving out EditTexts so
        // that the typed search term is not counted.
        if (view instanceof TextView && !(view instanceof EditText) && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}

/*
 * Launches the bottom-bar activity, switches to the live tab and drives the departure boards
 * through real views. The station search activity is built by hand from the intent that the
 * toolbar tap recorded, and its result is fed back into the host. Every screen that follows is
 * found as the last child fragment of the tab. Computation work runs on a TestScheduler and IO
 * work inline, so idle() both advances virtual time and drains the main looper. Recursive view
 * helpers find the first list with rows, the first view with a click listener and all shown texts.
 */
package app.departures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selridex.app.DeviceApp;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.main.tabs.livetimes.DeparturesSearchStationsActivity;
import com.southwesttrains.journeyplanner.R;
import app.favourites2.FavouriteStopDialogFragment;
import app.injection.TrainInformationFragment;
import app.jalvotia.PelvoNorFragment;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import testing.BoardTime;
import testing.StubBackend;
import testing.Tickets;

/**
 * The live tab from the launcher against the backend stub: search a station, see its board,
 * favourite it, find it among the recent boards and open a train's calling points from a row, whose
 * carriage header opens the train's formation; a board for another day starts from the time picked; a station name nothing matches gets the
 * search's no-results message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class LiveBoardTest {

    @Rule public final StubBackend backend = new StubBackend();
    /** Stands in for the clock of the search field's debounce and the board's polling. */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Built afresh in openTheLiveTab before each test.
     */
    private AppCompatActivity host;

    @Before
    public void openTheLiveTab() {
        // Both handlers go in before the activity is built, so screens created during setup use
        // the test schedulers.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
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
    public void searchAStationSeeItsBoardAndOpenATrainsCallingPoints() {
        openTheBoardOf("Winchester");

        // "tab_2" is the live tab; each screen it opens is added to its child manager, and top()
        // takes the newest.
        Fragment tab = host.getSupportFragmentManager().findFragmentByTag("tab_2");
        Fragment boardScreen = top(tab);
        RecyclerView board = firstList(boardScreen.getView());
        assertTrue(texts(boardScreen.getView()).contains("Winchester"));
        // More than one row is required, so a board with a single entry fails here.
        assertTrue(board.getAdapter().getItemCount() > 1);

        // The star on screen keeps the board among the favourites; the board is also kept among the recent ones.
        View star = boardScreen.getView().findViewById(R.id.favouriteIndicator);
        // The size checks make sure the star has been laid out with a real area, not merely
        // attached, before it is clicked.
        assertTrue(star.isShown() && star.getWidth() > 0 && star.getHeight() > 0);
        star.performClick();
        idle();
        // The favourite dialog is a child of the board screen, not of the tab, hence
        // top(boardScreen).
        assertTrue(top(boardScreen) instanceof FavouriteStopDialogFragment);
        ((FavouriteStopDialogFragment) top(boardScreen)).dismiss();
        // Back returns from the board to the tab's landing screen, whose recent boards list must
        // now hold the station.
        host.onBackPressed();
        idle();
        View recent = top(tab).getView().findViewById(R.id.recentDepartureBoardsList);
        assertTrue(texts(recent).toString(), texts(recent).contains("Winchester"));
        // Reopens a board from the first clickable view in the recent list.
        firstClickable(recent).performClick();
        idle();
        boardScreen = top(tab);
        board = firstList(boardScreen.getView());
        // Taps the first clickable view of the board's rows, which must open that train's calling
        // points.
        firstClickable(board).performClick();
        idle();
        Fragment calls = top(tab);
        assertEquals(PelvoNorFragment.class, calls.getClass());
        assertTrue(texts(calls.getView()).contains("Winchester"));

        // The starred station shows under the saved stations of the plan tab's station search.
        ((BottomNavigationView) host.findViewById(R.id.bottom_navigation)).setSelectedItemId(BottomBarBaseActivity.TAB_PLAN);
        idle();
        View plan = host.getSupportFragmentManager().findFragmentByTag("tab_0").getView();
        // Taps the plan tab's departure-station field by its text to open its station search.
        Tickets.INSTANCE.tap(plan, host.getString(R.string.journey_station_departure_title));
        List<String> search = Tickets.INSTANCE.composeTexts(plan);
        // The station must sit right after the saved stations header: the header's index plus one
        // equals the station's index. If the header is missing, -1 + 1 = 0, so the station would
        // have to come first.
        assertEquals(search.toString(), search.indexOf(host.getString(R.string.saved_station_header)) + 1, search.indexOf("Winchester"));
    }

    @Test
    public void aTrainsCarriageHeaderOpensItsFormation() {
        openTheBoardOf("Winchester");
        Fragment tab = host.getSupportFragmentManager().findFragmentByTag("tab_2");
        // A cancelled run has no capacity data, so the board starts from a time whose first train runs (services.json: 10:05).
        BoardTime.pickTomorrowAt(top(tab).getView(), 10, this::idle);
        // After the board moves to tomorrow at 10:00, the first clickable view of the first
        // non-empty list opens that train.
        firstClickable(firstList(top(tab).getView())).performClick();
        idle();
        // The formation's capacity poll starts at once (under the stopped clock its loading spinner would turn for ever).
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.from(Runnable::run));
        Tickets.INSTANCE.tap(top(tab).getView(), host.getString(R.string.carriage_availability_title));
        idle();

        Fragment formation = top(tab);
        assertEquals(TrainInformationFragment.class, formation.getClass());
        // formations.json: the 10:05's operator's coaches, A among them.
        List<String> shown = Tickets.INSTANCE.composeTexts(formation.getView());
        // The formation must show a count such as "12 carriages" and at least one row starting
        // with the formatted label for carriage A.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("\\d+ carriages"))
                && shown.stream().anyMatch(t -> t.startsWith(host.getString(R.string.train_information_carriage, "A"))));
    }

    /**
     * Five rounds of one virtual second each, advancing the Rx clock and then the main looper by
     * the same amount.
     */
    private void idle() {
        for (int i = 0; i < 5; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void aBoardForAnotherDayStartsFromTheTimePicked() {
        openTheBoardOf("Winchester");
        Fragment tab = host.getSupportFragmentManager().findFragmentByTag("tab_2");
        // Moves the board to tomorrow at 10:00, so its first row is the first train after that
        // time.
        BoardTime.pickTomorrowAt(top(tab).getView(), 10, this::idle);

        // services.json: the first train from Winchester after 10:00 is the 10:05 to London Waterloo.
        View first = firstList(top(tab).getView()).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("To London Waterloo", ((TextView) first.findViewById(R.id.destination)).getText().toString());
        // The first row must be the 10:05, both by destination and by scheduled time.
        assertEquals("10:05", ((TextView) first.findViewById(R.id.scheduledDepartureTime)).getText().toString());
    }

    private void openTheBoardOf(String station) {
        // Tapping the toolbar starts the station search for a result; Robolectric records the
        // intent instead of launching it, so the test builds that activity itself.
        host.findViewById(R.id.toolbar).performClick();
        Intent search = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(DeparturesSearchStationsActivity.class.getName(), search.getComponent().getClassName());
        // Built from the recorded intent, the search activity receives the extras the host sent.
        Activity stations = Robolectric.buildActivity(DeparturesSearchStationsActivity.class, search).setup().get();
        idle();
        SearchView field = (SearchView) ((Toolbar) stations.findViewById(R.id.searchLocationToolbar))
                .getMenu().findItem(R.id.searchLocation).getActionView();
        // Passing false sets the text without submitting, so results arrive only through the
        // field's text listener and its pause.
        field.setQuery(station, false);
        waitForTheSearchFieldsPause();
        // Row 0 is the list's "Station" header.
        ((RecyclerView) stations.findViewById(R.id.locationsRecyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking a row must finish the search activity with its result set.
        assertTrue(stations.isFinishing());
        // Feeds the search's result code and data back to the host, matched against the original
        // request intent.
        shadowOf(host).receiveResult(search, shadowOf(stations).getResultCode(), shadowOf(stations).getResultIntent());
        idle();
    }

    @Test
    public void aStationNameNothingMatchesGetsTheSearchsNoResultsMessage() {
        host.findViewById(R.id.toolbar).performClick();
        Intent search = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity stations = Robolectric.buildActivity(DeparturesSearchStationsActivity.class, search).setup().get();
        idle();
        SearchView field = (SearchView) ((Toolbar) stations.findViewById(R.id.searchLocationToolbar))
                .getMenu().findItem(R.id.searchLocation).getActionView();
        field.setQuery("Winch", false);
        waitForTheSearchFieldsPause();
        // A partial name that does match shows the results card, which confirms the search
        // responds before the query that matches nothing.
        assertEquals(View.VISIBLE, stations.findViewById(R.id.locationsCardView).getVisibility());

        // Replacing the text with one that matches nothing must hide the card and show the
        // no-results message in its place.
        field.setQuery("Xyzzy", false);
        waitForTheSearchFieldsPause();
        TextView message = stations.findViewById(R.id.locationsNoResultsMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(stations.getString(R.string.search_no_results), message.getText().toString());
        assertEquals(View.GONE, stations.findViewById(R.id.locationsCardView).getVisibility());
    }

    /** The search field reports text after a 300 ms pause, on a timer thread. */
    private void waitForTheSearchFieldsPause() {
        try {
            // 600 ms of real time, twice the field's pause, because that timer does not run on the
            // TestScheduler; idle() then delivers what it posted.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // An interruption fails the test instead of going on before the search has run.
            throw new AssertionError(e);
        }
        idle();
    }

    /**
     * Treats the last child fragment as the one on screen; throws if the list is empty.
     */
    private static Fragment top(Fragment stack) {
        List<Fragment> shown = stack.getChildFragmentManager().getFragments();
        return shown.get(shown.size() - 1);
    }

    /** The first row part that takes taps, in list order. */
    private static View firstClickable(View view) {
        // A view with its own click listener is returned before any of its children, so a row
        // whose container takes the tap comes back whole; the result is null when nothing below
        // has a listener.
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView firstList(View view) {
        // Lists with no adapter or no items are passed over, so an empty list earlier in the
        // layout is not picked; the search is depth-first.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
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
}

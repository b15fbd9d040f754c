/*
 * Drives the ticket search form on the bottom-bar host's tickets tab against the backend stub.
 * Setup runs RxJava io work on the calling thread and parks computation work on a TestScheduler
 * that is never advanced. It then opens the tickets tab and finds TicketSearchFragment under the
 * tab_1 fragment, keeping the controller so one test can recreate the activity. Stations reach the
 * form as results of the station-search activity. The search hands on to SelvoDorFragment, whose
 * data and presenter the test then drives to build a basket and load later services. Form errors
 * are read as the message of the latest alert dialog.
 */
package app.ticketsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.StubBackend.idle;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.model.TicketType;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.selvodor.Fare;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller.SearchStationsActivity;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment;
import com.southwesttrains.journeyplanner.R;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.selectservice.SelectServiceType;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import stub.backend.BasketHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import testing.StubBackend;

/**
 * The ticket search form on the launcher's tickets tab against the backend stub: stations picked
 * through the station search, the search handed on to ticket selection; a search without stations
 * and a date the backend refuses get the form's messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class TicketSearchTest {

    /**
     * A rule, so each test gets a fresh stub backend.
     */
    @Rule public final StubBackend backend = new StubBackend();
    /**
     * Kept so the restore test can recreate the same activity from its saved state.
     */
    private ActivityController<BottomBarBaseActivity> controller;
    private BottomBarBaseActivity host;
    private TicketSearchFragment form;

    @Before
    public void openTheTicketsTab() {
        // Trampoline runs io work synchronously on the calling thread, so requests to the stub
        // complete before the next step reads their effects.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // A fresh TestScheduler that nothing advances, so timed computation work never fires
        // during these tests.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        DeviceApp.markOnboarded();
        controller = Robolectric.buildActivity(BottomBarBaseActivity.class);
        host = controller.setup().get();
        ((BottomNavigationView) host.findViewById(R.id.bottom_navigation)).setSelectedItemId(BottomBarBaseActivity.TAB_TICKETS);
        // The tab's fragments must be committed before the tree under tab_1 is searched.
        idle();
        form = (TicketSearchFragment) find(host.getSupportFragmentManager().findFragmentByTag("tab_1"), TicketSearchFragment.class);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void stationsPickedThroughTheStationSearchAreSearchedAndHandedOnToTicketSelection() {
        // Each station comes back from the station search with its NLC, 5598 and 5571 here, which
        // the search later carries as origin and destination.
        pickStation(R.id.fromTextView, "start_location", new FirstGroupLocation("WAT", "London Waterloo", "WAT", "WAT", "5598", "station", false));
        pickStation(R.id.toTextView, "end_location", new FirstGroupLocation("SUR", "Surbiton", "SUR", "SUR", "5571", "station", false));
        assertEquals("Surbiton", text(R.id.toTextView));

        // With both stations set, the search goes through and the tab's content moves on to ticket
        // selection.
        form.requireView().findViewById(R.id.buttonSearch).performClick();
        idle();

        Fragment selection = find(host.getSupportFragmentManager().findFragmentByTag("tab_1"), SelvoDorFragment.class);
        assertNotNull(selection);
        // The data holder keeps the searched journey; no return was chosen, so the type checked is
        // single.
        JourneyParams searched = App.getInstance().getDataHolder().getJourneyParams();
        assertEquals("5598", searched.getOriginNlc());
        assertEquals("5571", searched.getDestinationNlc());
        assertEquals("single", searched.getJourneyType());
        List<TicketService> outward = App.getInstance().getDataHolder().getSelvoDor().getOutwardServices();
        assertTrue(outward.size() > 0);
        assertEquals("London Waterloo", outward.get(0).getDepartureLocation());
        assertEquals("Surbiton", outward.get(0).getArrivalLocation());

        // Ticket selection holds the services found; a service and a fare picked make the basket.
        SelvoDorFragment container = (SelvoDorFragment) selection;
        // The first service that runs (its status is checked: the stub's timetable cancels the 13:05).
        TicketService service = container.getData().getOutwardServices().stream()
                .filter(s -> !"MLS1305".equals(s.getUid())).findFirst().get();
        // The first first-class single fare of that service; get(0) throws if the service has
        // none.
        Fare fare = service.getSingleFares().getFirstClass().get(0);
        // The service is selected first and the fare after it, each followed by idle so its work
        // finishes before the next step.
        container.onTicketServiceSelected(service, SelectServiceType.SELECT_SERVICE_TYPE_SINGLE);
        idle();
        container.onFareSelected(fare, SelectServiceType.SELECT_SERVICE_TYPE_SINGLE);
        idle();

        assertNotNull(container.getTicketAndReservation());
        // BasketHandler.current is the stub's record of the basket it received; its first ticket
        // names the chosen service and fare.
        Map<?, ?> ticket = (Map<?, ?>) ((List<?>) BasketHandler.current().get("tickets")).get(0);
        assertEquals(service.getId(), ticket.get("service-id"));
        assertEquals(fare.getId(), ticket.get("fare-id"));

        // Later services: the next ones after the last shown.
        String lastShown = outward.get(outward.size() - 1).getDepartureTime();
        // Loading more replaces the list with services departing after the last one shown before;
        // departure times are compared as strings.
        container.selvoDorPresenter.loadAllTickets();
        idle();
        assertTrue(container.getData().getOutwardServices().get(0).getDepartureTime().compareTo(lastShown) > 0);
    }

    @Test
    public void aSearchWithoutStationsAsksForThem() {
        form.requireView().findViewById(R.id.buttonSearch).performClick();
        idle();

        // Without stations the form shows the select-stations message and stays put: no
        // SelvoDorFragment appears under tab_1.
        assertEquals(host.getString(R.string.ticket_search_error_select_stations), dialogMessage());
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("tab_1"));
        assertEquals(null, find(host.getSupportFragmentManager().findFragmentByTag("tab_1"), SelvoDorFragment.class));
    }

    @Test
    public void aDateTheBackendListsAsUnavailableIsRefused() {
        String before = text(R.id.textOutwardDate);
        // The next 25 December in London time; if this year's has passed, next year's is used, so
        // the date is never in the past.
        LocalDate christmas = LocalDate.now(ZoneId.of("Europe/London")).withMonth(12).withDayOfMonth(25);
        if (christmas.isBefore(LocalDate.now(ZoneId.of("Europe/London")))) christmas = christmas.plusYears(1);
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("Europe/London"));
        // Calendar months are zero-based, hence the DECEMBER constant; 10:00 London time keeps the
        // day the same in that zone.
        date.set(christmas.getYear(), Calendar.DECEMBER, 25, 10, 0);

        // Hands the date to the presenter as if the user had picked it; the stub lists it as
        // unavailable.
        form.presenter.showDatePicker(date, true);
        idle();

        // The message embeds the date in this pattern, UK locale and London zone, the same as the
        // date built above.
        SimpleDateFormat day = new SimpleDateFormat("EEE d MMM yyyy", Locale.UK);
        day.setTimeZone(date.getTimeZone());
        assertEquals(host.getString(R.string.ticket_search_error_date_unavailable_message, day.format(date.getTime())), dialogMessage());
        // The refused date leaves the outward date text unchanged.
        assertEquals(before, text(R.id.textOutwardDate));
    }

    @Test
    public void aSeasonTicketTypeStaysChosenWhenTheFormIsRestored() {
        form.requireView().findViewById(R.id.ticketTypeButtonSeason).performClick();
        idle();

        // recreate destroys the activity and rebuilds it from saved state, so the old form is gone
        // and must be found again.
        host = controller.recreate().get();
        idle();
        form = (TicketSearchFragment) find(host.getSupportFragmentManager().findFragmentByTag("tab_1"), TicketSearchFragment.class);

        // The season choice survived the restore in the presenter's search params.
        assertEquals(TicketType.SEASON, form.presenter.getSearchParams().getSelectedTicketType());
    }

    private void pickStation(int field, String searchType, FirstGroupLocation station) {
        form.requireView().findViewById(field).performClick();
        // getNextStartedActivity consumes the station-search intent, and the result is delivered
        // against that same intent.
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchStationsActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(searchType, search.getStringExtra("search_type"));
        shadowOf(host).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("search_type", searchType).putExtra("search_location", station));
        idle();
    }

    private String text(int id) {
        return ((TextView) form.requireView().findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        // The newest dialog Robolectric recorded, cast to the AndroidX AlertDialog; a dialog of
        // another type would fail the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The first fragment of the given class in the fragment's tree. */
    private static Fragment find(Fragment root, Class<?> type) {
        // Depth-first search: the root itself, then each child's subtree in the child manager's
        // order; null if nothing matches.
        if (type.isInstance(root)) return root;
        for (Fragment child : root.getChildFragmentManager().getFragments()) {
            Fragment found = find(child, type);
            if (found != null) return found;
        }
        return null;
    }
}

package com.selridex.main.tabs.tickets.rail.selvodor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.StubBackend.idle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.selvodor.Fare;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.gallania.text.TextsWithChevron;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller.TicketDetailsActivityOld;
import com.southwesttrains.journeyplanner.R;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import app.fenveto.FenveToFragment;
import app.selectservice.SelectServiceType;
import app.ticketsearch.TicketSearchFragment;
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
import org.robolectric.annotation.Config;
import selectservice.SelectServiceFragment;
import testing.StubBackend;

/**
 * Ticket selection from the ticket search form: a service tapped in the list, then the fare step, then
 * the basket; a service whose running status says cancelled gets the status notice instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class TicketSelectionTest {

    @Rule public final StubBackend backend = new StubBackend();
    private BottomBarBaseActivity host;
    private TicketSearchFragment form;

    @Before
    public void searchFromWaterlooToSurbiton() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        DeviceApp.markOnboarded();
        host = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
        form = waterlooToSurbiton(host);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aServiceAndAStandardFarePickedInTheFareListMakeTheBasket() {
        SelvoDorFragment container = search();
        TicketService service = firstRunningService(container);
        RecyclerView list = standardFares(container, service);
        Fare standard = service.getSingleFares().getStandardClass().get(0);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(String.format("£%.2f", standard.getDisplayPrice() / 100), ((TextView) card.findViewById(R.id.totalPrice)).getText().toString());

        card.performClick();
        idle();

        assertNotNull(container.getTicketAndReservation());
        Map<?, ?> ticket = (Map<?, ?>) ((List<?>) BasketHandler.current().get("tickets")).get(0);
        assertEquals(service.getId(), ticket.get("service-id"));
        assertEquals(standard.getId(), ticket.get("fare-id"));
    }

    @Test
    public void theFareStepOpensOnTheStandardFaresWithoutAClassTapped() {
        SelvoDorFragment container = search();
        TicketService service = firstRunningService(container);
        tapCard(container, service);
        FenveToFragment fares = (FenveToFragment) find(container, FenveToFragment.class);
        RecyclerView list = fares.requireView().findViewById(R.id.ticketList);
        layout(list);

        // No class filter saved and no default class set: the class the service offers first, standard.
        assertEquals(true, list.getAdapter().getItemCount() > 0);
        Fare standard = service.getSingleFares().getStandardClass().get(0);
        assertEquals(String.format("£%.2f", standard.getDisplayPrice() / 100),
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.totalPrice)).getText().toString());
    }

    @Test
    public void aCancelledServiceGetsItsStatusNoticeInsteadOfTheFareStep() {
        // Tomorrow from 13:00: the 13:05 from Waterloo (MLS1305) is cancelled in the stub's timetable.
        Calendar time = Calendar.getInstance(TimeZone.getTimeZone("Europe/London"));
        time.add(Calendar.DAY_OF_MONTH, 1);
        time.set(Calendar.HOUR_OF_DAY, 13);
        time.set(Calendar.MINUTE, 0);
        form.presenter.showDatePicker(time, true);
        idle();
        SelvoDorFragment container = search();
        TicketService cancelled = null;
        for (TicketService service : container.getData().getOutwardServices()) {
            if ("MLS1305".equals(service.getUid())) cancelled = service;
        }
        assertNotNull(cancelled);

        container.onTicketServiceSelected(cancelled, SelectServiceType.SELECT_SERVICE_TYPE_SINGLE);
        idle();

        assertNull(find(container, FenveToFragment.class));
        assertEquals(View.VISIBLE, container.requireView().findViewById(R.id.errorView).getVisibility());
        assertEquals("The 13:05 London Waterloo to Southampton Central is cancelled.",
                ((TextView) container.requireView().findViewById(R.id.errorText)).getText().toString());
    }

    @Test
    public void theInfoOfAFareInTheFareListOpensItsTicketTypeDetails() {
        SelvoDorFragment container = search();
        RecyclerView list = standardFares(container, firstRunningService(container));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ticketDetails).performClick();

        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(TicketDetailsActivityOld.class.getName(), opened.getComponent().getClassName());
        TicketDetailsActivityOld details = Robolectric.buildActivity(TicketDetailsActivityOld.class, opened).setup().get();
        RecyclerView rows = details.findViewById(R.id.ticketDetailsRecyclerView);
        StubBackend.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, rows.getVisibility());
        layout(rows);
        // The stub's ticket type SINGLE (data/ticket-types.json): its name heads the list, its description follows.
        assertEquals("Anytime Single", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView)).getText().toString());
        assertEquals("One-way travel at any time on the date shown.",
                ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ticketDetailContent)).getText().toString());
    }

    @Test
    public void aReturnTicketTypeThatFailsToLoadShowsItsErrorOnTheReturnPage() {
        // Outward and return of different types load separately; the stub knows no "NOSUCHTYPE" (404).
        TicketDetailsActivityOld.start(host, "SINGLE", "NOSUCHTYPE");
        TicketDetailsActivityOld details = Robolectric.buildActivity(TicketDetailsActivityOld.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ViewPager pager = details.findViewById(R.id.viewPager);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        // Page 0 (outward) is laid out at the left, page 1 (return) beside it.
        int first = pager.getChildAt(0).getLeft() == 0 ? 0 : 1;
        ViewFlipper outward = (ViewFlipper) ((ViewGroup) pager.getChildAt(first)).getChildAt(0);
        ViewFlipper inbound = (ViewFlipper) ((ViewGroup) pager.getChildAt(1 - first)).getChildAt(0);
        StubBackend.waitFor(() -> outward.getDisplayedChild() != 0 && inbound.getDisplayedChild() != 0);

        assertEquals(R.id.ticketDetailsRecyclerView, outward.getCurrentView().getId());
        assertEquals(R.id.errorOrEmptyView, inbound.getCurrentView().getId());
    }

    @Test
    public void aSingleTicketTypeThatFailsToLoadShowsItsError() {
        // The stub knows no "NOSUCHTYPE" (404): the single layout's one pane turns from its loader to its error.
        TicketDetailsActivityOld.start(host, "NOSUCHTYPE", null);
        TicketDetailsActivityOld details = Robolectric.buildActivity(TicketDetailsActivityOld.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ViewFlipper pane = (ViewFlipper) ((ViewGroup) details.findViewById(R.id.departuresView)).getChildAt(0);
        StubBackend.waitFor(() -> pane.getDisplayedChild() != 0);

        assertEquals(R.id.errorOrEmptyView, pane.getCurrentView().getId());
    }

    @Test
    public void theReturnTrainsArePricedWithTheOutwardAtTheCheapestReturnFare() {
        form.requireView().findViewById(R.id.ticketTypeButtonReturn).performClick();
        SelvoDorFragment container = search();
        TicketService outward = firstRunningService(container);
        tapCard(container, outward);

        // The return list over the outward one: its first card follows the earlier trains row.
        View card = services(container).findViewHolderForAdapterPosition(1).itemView;
        assertEquals(String.format("£%.2f", outward.getReturnFares().getStandardClass().get(0).getDisplayPrice() / 100),
                ((TextsWithChevron) card.findViewById(R.id.servicePriceView)).getBinding().title.getText().toString());
    }

    /** The launcher's tickets tab: its search form with London Waterloo and Surbiton picked. */
    public static TicketSearchFragment waterlooToSurbiton(BottomBarBaseActivity host) {
        return searchForm(host, new FirstGroupLocation("WAT", "London Waterloo", "WAT", "WAT", "5598", "station", false),
                new FirstGroupLocation("SUR", "Surbiton", "SUR", "SUR", "5571", "station", false));
    }

    /** The launcher's tickets tab: its search form with the stations picked. */
    public static TicketSearchFragment searchForm(BottomBarBaseActivity host, FirstGroupLocation from, FirstGroupLocation to) {
        ((BottomNavigationView) host.findViewById(R.id.bottom_navigation)).setSelectedItemId(BottomBarBaseActivity.TAB_TICKETS);
        idle();
        TicketSearchFragment form = (TicketSearchFragment) find(host.getSupportFragmentManager().findFragmentByTag("tab_1"), TicketSearchFragment.class);
        pickStation(host, form, R.id.fromTextView, "start_location", from);
        pickStation(host, form, R.id.toTextView, "end_location", to);
        return form;
    }

    /** The tickets tab's form searched: the service list. */
    public static SelvoDorFragment search(BottomBarBaseActivity host, TicketSearchFragment form) {
        form.requireView().findViewById(R.id.buttonSearch).performClick();
        idle();
        return (SelvoDorFragment) find(host.getSupportFragmentManager().findFragmentByTag("tab_1"), SelvoDorFragment.class);
    }

    /** London Waterloo to Surbiton searched on the tickets tab, the first running service's first standard fare tapped: the basket made. */
    public static SelvoDorFragment standardFareFromWaterlooToSurbiton(BottomBarBaseActivity host) {
        SelvoDorFragment container = search(host, waterlooToSurbiton(host));
        standardFares(container, firstRunningService(container)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        return container;
    }

    /**
     * The first service that runs (its status is checked: the stub's timetable cancels the 13:05) and
     * is still sold (a card departing within minutes takes no tap).
     */
    public static TicketService firstRunningService(SelvoDorFragment container) {
        return container.getData().getOutwardServices().stream()
                .filter(s -> !"MLS1305".equals(s.getUid()) && s.isPurchasable(5)).findFirst().get();
    }

    /** The service's card tapped in the search's service list, then its fare list on the standard class tab, laid out. */
    public static RecyclerView standardFares(SelvoDorFragment container, TicketService service) {
        tapCard(container, service);
        FenveToFragment fares = (FenveToFragment) find(container, FenveToFragment.class);
        assertNotNull(fares);
        fares.requireView().findViewById(R.id.choiceStandard).performClick();
        idle();
        RecyclerView list = fares.requireView().findViewById(R.id.ticketList);
        layout(list);
        return list;
    }

    /** The outward service's card tapped in the search's service list. */
    private static void tapCard(SelvoDorFragment container, TicketService service) {
        // The list's first row asks for earlier trains; the cards follow in the search's order.
        services(container).findViewHolderForAdapterPosition(container.getData().getOutwardServices().indexOf(service) + 1).itemView.performClick();
        idle();
    }

    /** The service list on show, laid out. */
    private static RecyclerView services(SelvoDorFragment container) {
        RecyclerView services = find(container, SelectServiceFragment.class).requireView().findViewById(R.id.serviceList);
        layout(services);
        return services;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private SelvoDorFragment search() {
        form.requireView().findViewById(R.id.buttonSearch).performClick();
        idle();
        return (SelvoDorFragment) find(tab(), SelvoDorFragment.class);
    }

    private Fragment tab() {
        return host.getSupportFragmentManager().findFragmentByTag("tab_1");
    }

    /** The station picked on the form's field, as the station search hands it back. */
    public static void pickStation(Activity host, TicketSearchFragment form, int field, String searchType, FirstGroupLocation station) {
        form.requireView().findViewById(field).performClick();
        Intent search = shadowOf(host).getNextStartedActivity();
        shadowOf(host).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("search_type", searchType).putExtra("search_location", station));
        idle();
    }

    private static Fragment find(Fragment root, Class<?> type) {
        if (type.isInstance(root)) return root;
        for (Fragment child : root.getChildFragmentManager().getFragments()) {
            Fragment found = find(child, type);
            if (found != null) return found;
        }
        return null;
    }
}

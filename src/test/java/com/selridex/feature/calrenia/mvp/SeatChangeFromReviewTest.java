package com.selridex.feature.calrenia.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.fenveto.SelvoDorFragment2;
import app.seatmap.SeatMapJsBridge;
import app.selectservice.SelectServiceType;
import app.ticketdetails2.TicketDetailsAdapter;
import app.ticketdetails2.TicketDetailsData;
import app.ticketsearch.TicketSearchFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.gallania.buttons.PrimaryButtonSurface;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsRequest;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Place;
import com.selridex.myaccount.MyAccountContainerActivity;
import com.southwesttrains.journeyplanner.R;
import environment.AppModule;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stub.backend.BackendServer;

/**
 * A seat changed on the seat map from the order review: the basket's train takes reservations, so
 * the backend gave the ticket a seat, which the review's journey row shows; the row's seat option
 * opens the seat picker on that seat's coach, a free seat tapped on the map page (through its
 * "Android" bridge) and saved is reserved by the backend, and the review shows the new seat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class SeatChangeFromReviewTest {

    private BackendServer server;
    private BottomBarBaseActivity host;

    @Before
    public void setUp() {
        server = BackendServer.start(0);
        System.setProperty(AppModule.BASE_URL_PROPERTY, server.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        DeviceApp.markOnboarded();
        MyAccountContainerActivity login = Robolectric.buildActivity(MyAccountContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAccountContainerActivity.class)).setup().get();
        idle();
        ((EditText) login.findViewById(R.id.emailEditText)).setText("alex.morgan@example.com");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("Platform9Sun");
        login.findViewById(R.id.signInButton).performClick();
        waitFor(login::isFinishing);
        host = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.stop();
        System.clearProperty(AppModule.BASE_URL_PROPERTY);
    }

    @Test
    public void aSeatPickedOnTheMapFromTheReviewReplacesTheTicketsSeat() {
        SelvoDorFragment container = fareChosenFromWaterlooToSurbiton();
        ReviewYourOrderFragment review = (ReviewYourOrderFragment) find(container, ReviewYourOrderFragment.class);
        TicketDetailsData.JourneyDescriptionData leg = seatRow(review);
        Place reserved = leg.getSeatReservations().get(0).getPlaces().get(0).getPlace();
        assertNotNull(leg.getSeatReservationLabel());

        // The row's seat option: the coaches come from the backend and the picker opens on the seat's coach
        review.showUpgradeOption(leg);
        waitFor(() -> find(container, CalreNiaFragment.class) != null);
        CalreNiaFragment picker = (CalreNiaFragment) find(container, CalreNiaFragment.class);
        idle();

        // A free seat of that coach, as the backend draws it, tapped on the page
        Matcher free = Pattern.compile("<g id=\"(\\d+)\" data-seat-properties=\"([^\"]*)\"><use xlink:href=\"(#s[fb]seat)\"")
                .matcher(coachSvg(reserved.getCoach()));
        assertTrue(free.find());
        String seat = free.group(1);
        new SeatMapJsBridge(picker).onSeatClicked("{\"id\":\"" + seat + "\",\"placeId\":\"" + seat + "\",\"type\":\"" + free.group(3)
                + "\",\"dataSeatProperties\":\"" + free.group(2) + "\"}");
        idle();
        MaterialButton save = ((PrimaryButtonSurface) picker.requireView().findViewById(R.id.saveSelectionButton)).getButtonPrimary();
        assertTrue(save.isEnabled());
        save.performClick();
        waitFor(() -> find(container, CalreNiaFragment.class) == null);

        // Back on the review, the basket has the new seat and the old one is free again
        waitFor(() -> seat.equals(seatRow(review).getSeatReservations().get(0).getPlaces().get(0).getPlace().getPlaceId()));
        Place now = seatRow(review).getSeatReservations().get(0).getPlaces().get(0).getPlace();
        assertEquals(reserved.getCoach(), now.getCoach());
        assertNotEquals(reserved.getPlaceId(), now.getPlaceId());
        String svg = coachSvg(reserved.getCoach());
        assertTrue(svg.contains("<g id=\"" + seat + "\" data-seat-properties=\"" + free.group(2) + "\"><use xlink:href=\"#seattaken\""));
        assertTrue(svg, Pattern.compile("<g id=\"" + reserved.getPlaceId() + "\" data-seat-properties=\"[^\"]*\"><use xlink:href=\"#s[fb]seat\"").matcher(svg).find());
    }

    /** The review's first journey row with a seat reservation. */
    private static TicketDetailsData.JourneyDescriptionData seatRow(ReviewYourOrderFragment review) {
        RecyclerView rows = review.requireView().findViewById(R.id.reviewOrderRecycler);
        for (Object row : ((TicketDetailsAdapter) rows.getAdapter()).getDataSet()) {
            if (row instanceof TicketDetailsData.JourneyDescriptionData
                    && !((TicketDetailsData.JourneyDescriptionData) row).getSeatReservations().isEmpty()) {
                return (TicketDetailsData.JourneyDescriptionData) row;
            }
        }
        throw new AssertionError("no seat row in the review");
    }

    /** The coach's seat map of the basket's outward train, from the backend. */
    private static String coachSvg(String coach) {
        return App.getInstance().getAppComponent().appApi().getCoachData(new app.seating.CoachDataRequest("O", 0)).blockingGet()
                .getData().getCoaches().stream().filter(c -> c.getCoachCode().equals(coach)).findFirst().get().getSvg();
    }

    /** Search, first service, first standard fare; the delivery is chosen at the stub as its own screen would. */
    private SelvoDorFragment fareChosenFromWaterlooToSurbiton() {
        ((BottomNavigationView) host.findViewById(R.id.bottom_navigation)).setSelectedItemId(BottomBarBaseActivity.TAB_TICKETS);
        idle();
        Fragment tab = host.getSupportFragmentManager().findFragmentByTag("tab_1");
        TicketSearchFragment form = (TicketSearchFragment) find(tab, TicketSearchFragment.class);
        pick(form, R.id.fromTextView, "start_location", new FirstGroupLocation("WAT", "London Waterloo", "WAT", "WAT", "5598", "station", false));
        pick(form, R.id.toTextView, "end_location", new FirstGroupLocation("SUR", "Surbiton", "SUR", "SUR", "5571", "station", false));
        form.requireView().findViewById(R.id.buttonSearch).performClick();
        idle();
        SelvoDorFragment container = (SelvoDorFragment) find(tab, SelvoDorFragment.class);
        container.onTicketServiceSelected(container.getData().getOutwardServices().stream()
                .filter(s -> !"MLS1305".equals(s.getUid())).findFirst().get(), SelectServiceType.SELECT_SERVICE_TYPE_SINGLE);
        idle();
        SelvoDorFragment2 fares = (SelvoDorFragment2) find(container, SelvoDorFragment2.class);
        fares.requireView().findViewById(R.id.choiceStandard).performClick();
        idle();
        RecyclerView list = fares.requireView().findViewById(R.id.ticketList);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        App.getInstance().getAppComponent().appApi().submitElviRia(new ElviRiaOptionsRequest(null, "1", null, null, null, false, null)).blockingFirst();
        idle();
        waitFor(() -> find(container, ReviewYourOrderFragment.class) != null);
        return container;
    }

    private void pick(TicketSearchFragment form, int field, String searchType, FirstGroupLocation station) {
        form.requireView().findViewById(field).performClick();
        Intent search = shadowOf(host).getNextStartedActivity();
        shadowOf(host).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("search_type", searchType).putExtra("search_location", station));
        idle();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private static Fragment find(Fragment root, Class<?> type) {
        if (type.isInstance(root)) return root;
        for (Fragment child : root.getChildFragmentManager().getFragments()) {
            Fragment found = find(child, type);
            if (found != null) return found;
        }
        return null;
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.selvodor.Fare;
import com.selridex.app.model.selvodor.TicketService;
import com.ixmeto.rtd.enabler.CardReader;
import com.ixmeto.rtd.enabler.StandInCard;
import com.selridex.gallania.buttons.PrimaryButton;
import com.selridex.gallania.buttons.PrimaryButtonSurface;
import com.selridex.feature.calrenia.mvp.CalreNiaFragment;
import app.seating.CoachDataRequest;
import app.seatmap.SeatMapJsBridge;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.myaccount.MyAccountContainerActivity;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsRequest;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.TicketSelectionTest;
import com.southwesttrains.journeyplanner.R;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import app.di11.AppComponent;
import app.renmerio.OrderConfirmationFragment;
import app.fenveto.FenveToFragment;
import app.selectservice.SelectServiceType;
import app.ticketsearch.TicketSearchFragment;
import payment.webview.PaymentWebViewFragment;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import testing.StubBackend;
import testing.Tickets;
import static testing.StubBackend.idle;
import static testing.StubBackend.waitFor;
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

/**
 * The order review a customer reaches from the tickets tab once the fare is picked: it shows the
 * journey, the passengers and the fare's price as the total (a return fare once); signed out, its
 * sign-in button opens the account's sign-in, and once signed in the review offers the card
 * payment. Once the card is taken on the hosted payment page, the backend confirms the purchase
 * and the review hands on to the order confirmation with the booking reference, which loads the
 * tickets onto the customer's smartcard.
 * Cancelling on the page brings the review back with the payment error, the order unpaid. On a
 * train of the app's own operator, the review's seat row opens the seat map, and the seat picked
 * there is the review's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class ReviewYourOrderTest {

    @Rule public final StubBackend backend = new StubBackend();
    private ActivityController<BottomBarBaseActivity> launcher;
    private BottomBarBaseActivity host;
    private Fare fare;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        DeviceApp.markOnboarded();
        launcher = Robolectric.buildActivity(BottomBarBaseActivity.class).setup();
        host = launcher.get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void signedInFromTheReviewTheReturnIsPaidByCardAndLoadedOntoTheSmartcard() {
        SelvoDorFragment container = firstClassReturn(new FirstGroupLocation("CLJ", "Clapham Junction", "CLJ", "CLJ", "5595", "station", false),
                new FirstGroupLocation("GLD", "Guildford", "GLD", "GLD", "5607", "station", false), "4", "633597010012345678");
        RecyclerView rows = find(container, ReviewYourOrderFragment.class).requireView().findViewById(R.id.reviewOrderRecycler);
        String shown = String.join("\n", texts(rows));
        // The return fare is charged once, for the 2 adults and the child searched.
        String total = String.format("£%.2f", fare.getPrice() / 100);
        assertEquals(fare.getPrice() / 100, ((Number) BasketHandler.current().get("total-price")).doubleValue(), 0.001);
        assertTrue(shown, shown.contains(total + "\n2 adults, 1 child\nReturn journey to Guildford"));
        assertTrue(shown, shown.contains("Total to pay\n" + total));
        assertTrue(shown, shown.contains("Anytime Return: "));

        signInFromTheReview(launcher, rows);
        assertNull(rows.findViewById(R.id.loginButton));
        WebView web = paymentPage(container, rows);
        Tickets.INSTANCE.payByCard(web);
        waitFor(() -> find(container, OrderConfirmationFragment.class) != null);

        Fragment confirmation = find(container, OrderConfirmationFragment.class);
        PurchaseResultModel paid = confirmation.requireArguments().getParcelable("arg_purchase_result");
        String confirmed = String.join("\n", texts(confirmation.requireView()));
        assertTrue(confirmed, confirmed.contains(paid.bookingReference));
        assertTrue(confirmed, confirmed.contains("Clapham Junction"));
        assertTrue(confirmed, confirmed.contains("Guildford"));
        confirmation.requireView().findViewById(R.id.btnAction).performClick();
        idle();
        StandInCard card = new StandInCard("633597 0100 1234 5678", 4);
        CardReader.tap(card);
        idle();
        assertEquals(List.of("IPE-" + paid.getOrderId()), card.getProducts());
    }

    @Test
    public void cancellingOnThePaymentPageGetsThePaymentErrorAndLeavesTheOrderUnpaid() {
        SelvoDorFragment container = firstClassReturn(new FirstGroupLocation("WAT", "London Waterloo", "WAT", "WAT", "5598", "station", false),
                new FirstGroupLocation("SUR", "Surbiton", "SUR", "SUR", "5571", "station", false), "1", null);
        RecyclerView rows = find(container, ReviewYourOrderFragment.class).requireView().findViewById(R.id.reviewOrderRecycler);
        signInFromTheReview(launcher, rows);
        WebView web = paymentPage(container, rows);

        // "Cancel" on the provider's page goes to the cancel address the page watches.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://fail/");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        assertNotNull(find(container, ReviewYourOrderFragment.class));
        assertEquals(host.getString(R.string.dialog_payment_error_body),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("OPEN", component().appApi().getBasketInfo().blockingFirst().getData().getBasketstate());
    }

    /**
     * On a train of the app's own operator (the stub's Guildford to Basingstoke), the review's seat
     * row opens the seat map on the ticket's coach; a free seat tapped on the map page (through its
     * "Android" bridge) and saved is reserved, and the seat row reads it.
     */
    @Test
    public void aSeatPickedOnTheMapOfTheOperatorsTrainIsShownOnTheReview() {
        SelvoDorFragment container = TicketSelectionTest.search(host, TicketSelectionTest.searchForm(host, new FirstGroupLocation("GLD", "Guildford", "GLD", "GLD", "5607", "station", false),
                new FirstGroupLocation("BSK", "Basingstoke", "BSK", "BSK", "5652", "station", false)));
        TicketSelectionTest.standardFares(container, TicketSelectionTest.firstRunningService(container)).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> find(container, ReviewYourOrderFragment.class) != null);
        waitFor(() -> !seatRowTexts(container).isEmpty());
        Matcher reserved = Pattern.compile("Coach (\\w+), Seat").matcher(String.join("\n", seatRowTexts(container)));
        assertTrue(reserved.find());

        seatRow(container).performClick();
        waitFor(() -> find(container, CalreNiaFragment.class) != null);
        CalreNiaFragment picker = (CalreNiaFragment) find(container, CalreNiaFragment.class);
        idle();
        String map = component().appApi().getCoachData(new CoachDataRequest("O", 0)).blockingGet().getData().getCoaches().stream()
                .filter(c -> c.getCoachCode().equals(reserved.group(1))).findFirst().get().getSvg();
        Matcher free = Pattern.compile("<g id=\"(\\d+)\" data-seat-properties=\"([^\"]*)\"><use xlink:href=\"(#s[fb]seat)\"").matcher(map);
        assertTrue(free.find());
        new SeatMapJsBridge(picker).onSeatClicked("{\"id\":\"" + free.group(1) + "\",\"placeId\":\"" + free.group(1) + "\",\"type\":\""
                + free.group(3) + "\",\"dataSeatProperties\":\"" + free.group(2) + "\"}");
        idle();
        ((PrimaryButtonSurface) picker.requireView().findViewById(R.id.saveSelectionButton)).getButtonPrimary().performClick();
        waitFor(() -> find(container, CalreNiaFragment.class) == null);

        // The review's rows are drawn again (a new list) once it is back, with the seat picked.
        String seat = "Coach " + reserved.group(1) + ", Seat " + free.group(1);
        waitFor(() -> seatRowTexts(container).contains(seat));
        assertTrue(seat + " " + seatRowTexts(container), seatRowTexts(container).contains(seat));
    }

    /** The review's seat row, laid out. */
    private static View seatRow(SelvoDorFragment container) {
        Fragment review = find(container, ReviewYourOrderFragment.class);
        if (review == null || review.getView() == null) return null;
        RecyclerView rows = review.requireView().findViewById(R.id.reviewOrderRecycler);
        layout(rows);
        return rows.findViewById(R.id.seatReservationItemView);
    }

    private static List<String> seatRowTexts(SelvoDorFragment container) {
        View row = seatRow(container);
        return row == null ? List.of() : texts(row);
    }

    private static AppComponent component() {
        return ((App) org.robolectric.RuntimeEnvironment.getApplication()).getAppComponent();
    }

    /**
     * A return for 2 adults and a child searched on the form, the first services that run each way
     * and their first first-class return fare; the delivery (option id, smartcard) is chosen at the
     * stub as its own screen would.
     */
    private SelvoDorFragment firstClassReturn(FirstGroupLocation from, FirstGroupLocation to, String delivery, String smartcard) {
        TicketSearchFragment form = TicketSelectionTest.searchForm(host, from, to);
        form.requireView().findViewById(R.id.ticketTypeButtonReturn).performClick();
        form.requireView().findViewById(R.id.quantity_adult).findViewById(R.id.button_plus).performClick();
        form.requireView().findViewById(R.id.quantity_child).findViewById(R.id.button_plus).performClick();
        SelvoDorFragment container = TicketSelectionTest.search(host, form);
        TicketService out = TicketSelectionTest.firstRunningService(container);
        container.onTicketServiceSelected(out, SelectServiceType.SELECT_SERVICE_TYPE_SINGLE);
        idle();
        container.onTicketServiceSelected(container.getData().getReturnServices().get(0), SelectServiceType.SELECT_SERVICE_TYPE_RETURN);
        idle();
        FenveToFragment fares = (FenveToFragment) find(container, FenveToFragment.class);
        fares.requireView().findViewById(R.id.choiceFirstClass).performClick();
        idle();
        RecyclerView list = fares.requireView().findViewById(R.id.ticketList);
        layout(list);
        fare = out.getReturnFares().getFirstClass().get(0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        component().appApi().submitElviRia(new ElviRiaOptionsRequest(null, delivery, null, smartcard, null, false, null)).blockingFirst();
        idle();
        waitFor(() -> find(container, ReviewYourOrderFragment.class) != null);
        return container;
    }

    /**
     * The review's sign-in button opens the account's sign-in for a result over the launcher, which
     * comes back with the result once it is signed in.
     */
    public static void signInFromTheReview(ActivityController<BottomBarBaseActivity> launcher, RecyclerView rows) {
        layout(rows);
        ((PrimaryButton) rows.findViewById(R.id.loginButton)).getButtonPrimary().performClick();
        Intent opened = shadowOf(launcher.get()).getNextStartedActivity();
        launcher.pause();
        MyAccountContainerActivity login = Robolectric.buildActivity(MyAccountContainerActivity.class, opened).setup().get();
        launcher.stop();
        idle();
        ((EditText) login.findViewById(R.id.emailEditText)).setText("alex.morgan@example.com");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("Platform9Sun");
        login.findViewById(R.id.signInButton).performClick();
        waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        launcher.restart();
        shadowOf(launcher.get()).receiveResult(opened, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        launcher.resume();
        waitFor(() -> { layout(rows); return rows.findViewById(R.id.cardPaymentButton) != null; });
    }

    private WebView paymentPage(SelvoDorFragment container, RecyclerView rows) {
        ((PrimaryButton) rows.findViewById(R.id.cardPaymentButton)).getButtonPrimary().performClick();
        idle();
        WebView web = find(container, PaymentWebViewFragment.class).requireView().findViewById(R.id.internalWebView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return web;
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof RecyclerView) layout(view);
        if (view instanceof TextView) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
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
}

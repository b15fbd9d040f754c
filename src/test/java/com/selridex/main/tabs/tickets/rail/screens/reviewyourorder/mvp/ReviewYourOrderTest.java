package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.selvodor.Fare;
import com.selridex.gallania.buttons.PrimaryButton;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.myaccount.MyAccountContainerActivity;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsRequest;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment;
import com.southwesttrains.journeyplanner.R;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import app.di11.AppComponent;
import app.renmerio.OrderConfirmationFragment;
import app.fenveto.SelvoDorFragment2;
import app.selectservice.SelectServiceType;
import app.ticketsearch.TicketSearchFragment;
import payment.webview.PaymentWebViewFragment;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import testing.StubBackend;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The order review a signed-in customer reaches from the tickets tab once the fare is picked: it
 * shows the journey and the fare's price as the total, and its card payment opens the hosted
 * payment page; once the card is taken there, the backend confirms the purchase and the review
 * hands on to the order confirmation with the booking reference. Cancelling on the page brings the
 * review back with the payment error, the order unpaid. A seat picked on the seat map from the
 * review replaces the ticket's seat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class ReviewYourOrderTest {

    @Rule public final StubBackend backend = new StubBackend();
    private BottomBarBaseActivity host;
    private Fare fare;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        DeviceApp.markOnboarded();
        // Signed in through the app's own sign-in screen, which keeps the token and the email.
        MyAccountContainerActivity login = Robolectric.buildActivity(MyAccountContainerActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyAccountContainerActivity.class)).setup().get();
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
    }

    @Test
    public void theReviewedOrderIsPaidByCardOnTheHostedPageAndTheConfirmationShowsTheBooking() throws Exception {
        SelvoDorFragment container = fareChosenFromWaterlooToSurbiton();
        ReviewYourOrderFragment review = (ReviewYourOrderFragment) find(container, ReviewYourOrderFragment.class);
        assertNotNull(review);

        // The journey and the total, which is the chosen fare's price.
        RecyclerView rows = review.requireView().findViewById(R.id.reviewOrderRecycler);
        String shown = String.join("\n", texts(rows));
        assertTrue(shown, shown.contains("London Waterloo"));
        assertTrue(shown, shown.contains("Surbiton"));
        assertTrue(fare.getPrice() > 0);
        assertEquals(fare.getPrice(), ((Number) BasketHandler.current().get("total-price")).doubleValue(), 0.001);
        String total = String.format("£%.2f", fare.getPrice());
        assertTrue(shown, shown.contains(total));
        // Signed in, the review offers the card payment instead of the sign-in row.
        assertNull(rows.findViewById(R.id.loginButton));

        ((PrimaryButton) rows.findViewById(R.id.cardPaymentButton)).getButtonPrimary().performClick();
        idle();
        PaymentWebViewFragment page = (PaymentWebViewFragment) find(container, PaymentWebViewFragment.class);
        WebView web = page.requireView().findViewById(R.id.internalWebView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The card is taken on the provider's page, which then hands back to the address the page watches.
        String reply = StubBackend.post(shadowOf(web).getLastLoadedUrl(), "application/x-www-form-urlencoded", "card-number=4111111111111111&expiry=12%2F29&cvv=123");
        Matcher next = Pattern.compile("id=\"continue\" href=\"([^\"]+)\"").matcher(reply);
        assertTrue(reply, next.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next.group(1));
        waitFor(() -> find(container, OrderConfirmationFragment.class) != null);

        Fragment confirmation = find(container, OrderConfirmationFragment.class);
        assertNotNull(confirmation);
        PurchaseResultModel paid = confirmation.requireArguments().getParcelable("arg_purchase_result");
        String confirmed = String.join("\n", texts(confirmation.requireView()));
        assertTrue(confirmed, confirmed.contains(paid.bookingReference));
        assertTrue(confirmed, confirmed.contains(total));
        assertEquals("PURCHASED", component().appApi().getBasketInfo().blockingFirst().getData().getBasketstate());
    }

    @Test
    public void cancellingOnThePaymentPageGetsThePaymentErrorAndLeavesTheOrderUnpaid() {
        SelvoDorFragment container = fareChosenFromWaterlooToSurbiton();
        RecyclerView rows = find(container, ReviewYourOrderFragment.class).requireView().findViewById(R.id.reviewOrderRecycler);
        layout(rows);
        ((PrimaryButton) rows.findViewById(R.id.cardPaymentButton)).getButtonPrimary().performClick();
        idle();
        WebView web = find(container, PaymentWebViewFragment.class).requireView().findViewById(R.id.internalWebView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);

        // "Cancel" on the provider's page goes to the cancel address the page watches.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://fail/");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        assertNotNull(find(container, ReviewYourOrderFragment.class));
        assertEquals(host.getString(R.string.dialog_payment_error_body),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("OPEN", component().appApi().getBasketInfo().blockingFirst().getData().getBasketstate());
    }

    private static AppComponent component() {
        return ((App) org.robolectric.RuntimeEnvironment.getApplication()).getAppComponent();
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
        // The first service that runs (the stub's timetable cancels the 13:05).
        container.onTicketServiceSelected(container.getData().getOutwardServices().stream()
                .filter(s -> !"MLS1305".equals(s.getUid())).findFirst().get(), SelectServiceType.SELECT_SERVICE_TYPE_SINGLE);
        idle();
        SelvoDorFragment2 fares = (SelvoDorFragment2) find(container, SelvoDorFragment2.class);
        fares.requireView().findViewById(R.id.choiceStandard).performClick();
        idle();
        RecyclerView list = fares.requireView().findViewById(R.id.ticketList);
        layout(list);
        fare = container.getData().getOutwardServices().stream().filter(s -> !"MLS1305".equals(s.getUid())).findFirst().get()
                .getSingleFares().getStandardClass().get(0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        component().appApi().submitElviRia(new ElviRiaOptionsRequest(null, "1", null, null, null, false, null)).blockingFirst();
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

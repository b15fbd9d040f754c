/*
 * Tests PaymentWebViewFragment against StubBackend with an AppApi client built from the app's
 * NetworkModule, whose RequestInterceptor reads a token saved after a direct login post. Each test
 * first builds a basket through the API: a ticket search for tomorrow, a reservation, the basket
 * options, then a read of the basket. It then adds the payment fragment over the launcher's
 * content view. One test posts the provider's card form straight to the stub and passes the
 * continue link to the fragment's web client, and the other passes a fail URL. Outcomes are read
 * from the fragment's paymentResultHandler state and from the basket state the backend reports.
 */
package payment.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.selridex.app.DeviceApp;
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse;
import com.selridex.app.model.selvodor.TicketRequest;
import com.selridex.app.model.selvodor.TicketSelected;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.app.persistence.SecureStorageManagerImpl;
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsRequest;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.CustomerDataModel;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.DeliveryDetails;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import api.AppApi;
import api.NetworkManager;
import app.auth.RequestInterceptor;
import app.analytics6.AnalyticsTracker;
import app.di11.NetworkModule;
import environment.AppModule;
import testing.StubBackend;
import static testing.StubBackend.waitFor;
import static testing.StubBackend.idle;

/**
 * The hosted payment page as the launcher shows it for a signed-in customer's basket: it sends the
 * purchase, the card is taken on the provider's page and the backend confirms the purchase;
 * cancelling on the page records the cancel and leaves the basket unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class PaymentWebViewFragmentTest {

    @Rule public final StubBackend backend = new StubBackend();
    private AppApi api;
    private BottomBarBaseActivity launcher;

    @Before
    public void setUp() throws Exception {
        DeviceApp.markOnboarded();
        SecureStorageManagerImpl storage = new SecureStorageManagerImpl(RuntimeEnvironment.getApplication(),
                new PersistenceAnalyticsImpl(new AnalyticsTracker(RuntimeEnvironment.getApplication())));
        // Logs in with a plain JSON post to the stub and takes the access token from the reply, so
        // the client below is signed in without the login screen.
        String login = post("account/login", "{\"email\":\"alex.morgan@example.com\",\"password\":\"Platform9Sun\"}");
        storage.setUserAuthToken(field(login, "access-token"));
        // Built the way the app's module builds it, but with an OkHttp client whose one added
        // interceptor is RequestInterceptor over the storage that holds the token.
        NetworkModule module = new NetworkModule();
        api = new NetworkManager(module.provideRetrofitApi(module.provideRetrofitBuilder(
                new okhttp3.OkHttpClient.Builder().addInterceptor(new RequestInterceptor(storage)).build(),
                AppModule.getBaseUrl())));
        launcher = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
        // Lets the launcher's start-up work settle before any page is added.
        idle();
    }

    @Test
    public void theCardTakenOnThePageIsChargedAndTheBackendConfirmsThePurchase() throws Exception {
        BasketData basket = basketWithETicket();
        PurchaseRequestModel request = new PurchaseRequestModel(basket.getBasketWatchDog(), true, basket.getTotalCost(),
                new CustomerDataModel(new DeliveryDetails("E-Ticket")), PaymentType.CARD.getValue());
        // The page sends the purchase itself, then shows the provider's page it was given.
        PaymentWebViewFragment page = open(PaymentWebViewFragment.newInstanceForEnroll(null, request, false, "Payment"));
        // newInstanceForEnroll gets the request rather than a result, so the fragment sends the
        // purchase itself; waitFor holds until its WebView has loaded a URL.
        waitFor(() -> shadowOf(webView(page)).getLastLoadedUrl() != null);

        // The form is URL-encoded, so the slash in the expiry is written as %2F.
        submitOnPage(page, "card-number=4111111111111111&expiry=12%2F99&cvv=123");

        PurchaseResultModel result = page.paymentResultHandler.getPurchaseState().getSecond();
        // After a confirmed purchase the handler's first value is 1; after a cancel it is 2, as
        // the other test checks.
        assertEquals(1, (int) page.paymentResultHandler.getPurchaseState().getFirst());
        assertNotNull(result.bookingReference);
        assertEquals("PURCHASED", api.getBasketInfo().blockingFirst().getData().getBasketstate());
    }

    @Test
    public void cancellingOnThePageLeavesTheBasketUnpaid() throws Exception {
        BasketData basket = basketWithETicket();
        // Here the test sends the purchase itself, so the fragment is started from the purchase
        // result with newInstanceForResult.
        PurchaseResultModel checkout = api.purchase(new PurchaseRequestModel(basket.getBasketWatchDog(), true,
                basket.getTotalCost(), new CustomerDataModel(new DeliveryDetails("E-Ticket")),
                PaymentType.CARD.getValue())).blockingFirst().data;
        PaymentWebViewFragment page = open(PaymentWebViewFragment.newInstanceForResult(checkout, PaymentType.CARD, "Payment"));
        // Fetches the loaded URL over HTTP to check that the page shown is the provider's card
        // form.
        assertTrue(page(shadowOf(webView(page)).getLastLoadedUrl()).contains("Card number"));

        // Hands the fail URL to the web client as if the page had navigated there.
        shadowOf(webView(page)).getWebViewClient().shouldOverrideUrlLoading(webView(page), "http://fail/");
        idle();

        assertEquals(2, (int) page.paymentResultHandler.getPurchaseState().getFirst());
        // The cancel is also saved in preferences as payment state 2, and the backend still
        // reports the basket as OPEN.
        assertEquals(2, page.preferencesManager.getPaymentState());
        assertEquals("OPEN", api.getBasketInfo().blockingFirst().getData().getBasketstate());
    }

    /** A basket made from the search's first fare, to be delivered as an e-ticket. */
    private BasketData basketWithETicket() {
        // Tomorrow in London time; if that falls on the 24th to the 26th of December it moves
        // three days on, so the 24th becomes the 27th and the 26th becomes the 29th.
        LocalDate day = LocalDate.now(ZoneId.of("Europe/London")).plusDays(1);
        if (day.getMonthValue() == 12 && day.getDayOfMonth() >= 24 && day.getDayOfMonth() <= 26) day = day.plusDays(3);
        // The first outward service found is used, and below it the first standard-class single
        // fare.
        TicketService service = api.searchTickets(new JourneyParams("single", "5598", "London Waterloo", "5571", "Surbiton",
                day + "T09:00:00Z", "leaving", null, null, 1, 0, null, null, null, null, Collections.emptyList()))
                .blockingGet().getData().getOutwardServices().get(0);
        api.createReservation(new TicketRequest(new TicketSelected(service.getId(),
                service.getSingleFares().getStandardClass().get(0).getId()), null)).blockingGet();
        api.submitElviRia(new ElviRiaOptionsRequest(null, "1", null, null, null, false, null)).blockingFirst();
        // The basket is read back only after the reservation and the options are in, so it holds
        // the ticket to be paid for.
        return api.getBasketInfo().blockingFirst().getData();
    }

    private PaymentWebViewFragment open(PaymentWebViewFragment page) {
        // commitNow attaches the fragment at once over the launcher's content, and idle() lets its
        // first loads run.
        launcher.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return page;
    }

    /** What the customer does on the provider's page now shown: fills in and sends its form. */
    private void submitOnPage(PaymentWebViewFragment page, String form) throws Exception {
        WebView webView = webView(page);
        // Posts the form to the page URL the WebView last loaded, the same request a browser
        // submission would send.
        String reply = StubBackend.post(shadowOf(webView).getLastLoadedUrl(), "application/x-www-form-urlencoded", form);
        // The stub's reply carries a continue link; its href is given to the web client as the
        // page's next navigation, and that navigation is what reports the outcome to the fragment.
        Matcher next = Pattern.compile("id=\"continue\" href=\"([^\"]+)\"").matcher(reply);
        assertTrue(reply, next.find());
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, next.group(1));
        // Waits until the handler's first value moves off 0, the value it holds before any
        // outcome.
        waitFor(() -> page.paymentResultHandler.getPurchaseState().getFirst() != 0);
    }

    private static WebView webView(PaymentWebViewFragment page) {
        return page.requireView().findViewById(com.southwesttrains.journeyplanner.R.id.internalWebView);
    }

    private String page(String url) throws Exception {
        return StubBackend.read((HttpURLConnection) new URL(url).openConnection());
    }

    private String post(String path, String json) throws Exception {
        return StubBackend.post(backend.server.baseUrl() + path, "application/json", json);
    }

    private static String field(String json, String name) {
        // Pulls a quoted string value out of JSON with a regular expression; a missing field fails
        // the test and shows the whole JSON as the message.
        Matcher m = Pattern.compile("\"" + name + "\":\"([^\"]+)\"").matcher(json);
        assertTrue(json, m.find());
        return m.group(1);
    }
}

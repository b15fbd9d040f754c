/*
 * Runs a refund through PostSalesRepository against the backend stub. The repository is built by
 * hand from NetworkModule's OkHttp and Retrofit providers and from a secure storage seeded with a
 * two-ticket wallet, so each test gets a new instance over the same wallet. The stub is started
 * once for the class and shared by both tests, so any state it keeps lasts across them. The refund
 * test follows the order the calls need: updateTicket fills a RefundState from the wallet,
 * getQuote prices the selected ticket, and getBookingDetails confirms with the token the quote
 * returned.
 */
package app.tickets.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.persistence.SecureStorageManagerImpl;
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl;
import com.selridex.feature.refunds.models.BeginRefundData;

import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import api.NetworkManager;
import app.analytics6.AnalyticsTracker;
import app.auth.AppVersionInterceptor;
import app.auth.ContentTypeInterceptor;
import app.backenddata.BeginRefundRequest;
import app.backenddata.ConfirmAwcRefundRequest;
import app.di11.NetworkModule;
import app.refunds.RefundState;
import environment.AppModule;
import okhttp3.OkHttpClient;
import testing.StubBackend;

/** A refund through the post-sale repository the refund screens use, against the backend stub. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class PostSalesRepositoryTest {

    /**
     * Static and not a rule, so the class-level hooks below call before and after directly, once
     * for both tests.
     */
    private static final StubBackend backend = new StubBackend();

    @BeforeClass
    public static void startBackend() {
        backend.before();
    }

    @AfterClass
    public static void stopBackend() {
        backend.after();
    }

    private static PostSalesRepository repository() {
        NetworkModule module = new NetworkModule();
        // The client is put together from the module's own interceptors, so requests carry the
        // same headers the app sends.
        OkHttpClient client = module.provideOkHttpClientBuilder(new ContentTypeInterceptor(),
                module.provideLoggingInterceptor(), module.provideHeaderInterceptor(),
                new AppVersionInterceptor(module.provideAppVersion())).build();
        App app = App.getInstance();
        // This storage is where the repository reads the wallet; the wallet is written before the
        // repository is built.
        SecureStorageManagerImpl storage = new SecureStorageManagerImpl(app,
                new PersistenceAnalyticsImpl(new AnalyticsTracker(app)));
        // The wallet as the wallet sync keeps it: booking ABC123, trip 1, an adult and a child ticket.
        storage.setWallet("{\"attributes\":{\"tickets\":["
                + "{\"id\":\"T-ABC123-1\",\"booking-reference\":\"ABC123\",\"trip-id\":1,\"price\":8550,"
                + "\"origin-name\":\"London Euston\",\"destination-name\":\"Manchester Piccadilly\",\"age-group\":\"ADULT\"},"
                + "{\"id\":\"T-ABC123-2\",\"booking-reference\":\"ABC123\",\"trip-id\":1,\"price\":4275,"
                + "\"origin-name\":\"London Euston\",\"destination-name\":\"Manchester Piccadilly\",\"age-group\":\"CHILD\"}]}}");
        // Retrofit is built on AppModule's base URL, the address every repository call goes to.
        return new PostSalesRepository(new NetworkManager(module.provideRetrofitApi(
                module.provideRetrofitBuilder(client, AppModule.getBaseUrl()))), storage);
    }

    @Test
    public void refundingOneTicketQuotesItsPriceLessTheFeeAndMarksItRefunded() {
        PostSalesRepository repository = repository();
        RefundState state = new RefundState();
        // Fills the state with the wallet's tickets for booking ABC123 on trip 1, the adult and
        // the child ticket, hence two.
        repository.updateTicket(state, "ABC123", 1);
        assertEquals(2, state.getTickets().size());
        // Before anything is refunded, the booking as a whole reports itself refundable.
        assertTrue(repository.lookupStation("ABC123", 1).blockingGet().getData().isRefundable());

        // Selects the first ticket; the quote's total of 8550 below matches the adult ticket's
        // price.
        state.getTickets().get(0).setSelectedTicket(true);
        BeginRefundData quote = repository.getQuote(new BeginRefundRequest(null, "ABC123", 1,
                Collections.singletonList(state.getSelectedTickets().get(0).getTicketId()), null, false))
                .blockingGet().getData();
        // 8550 pence total less the 1000 pence admin fee gives the 7550 pence refund.
        assertEquals(Integer.valueOf(8550), quote.getTotalInPence());
        assertEquals(Integer.valueOf(1000), quote.getAdminFeeInPence());
        assertEquals(Integer.valueOf(7550), quote.getRefundAmountInPence());

        // The refund token from the quote is what confirms the refund.
        assertTrue(repository.getBookingDetails(new ConfirmAwcRefundRequest(quote.getRefundToken()))
                .blockingGet().getData().isSuccessful());
        // The refunded ticket has no refund left; the child's ticket still has one.
        assertFalse(repository.lookupStation("T-ABC123-1", null).blockingGet().getData().isRefundable());
        // After the refund, only the child's ticket id is left refundable for the booking.
        assertEquals(Collections.singletonList("T-ABC123-2"),
                repository.lookupStation("ABC123", 1).blockingGet().getData().getRefundableTicketIds());
    }

    @Test
    public void anAdvanceTicketHasNoRefund() {
        // Booking XYZ789, which the test treats as an advance ticket, is reported not refundable.
        assertFalse(repository().lookupStation("XYZ789", 1).blockingGet().getData().isRefundable());
    }
}

/*
 * Builds the review presenter from the app's own component and gives it a recording proxy as its
 * view, then drives it with or without a restored basket state. setUp makes io and main-thread
 * work run at once on the test thread and gives computation work a TestScheduler that is never
 * advanced. tearDown puts the schedulers back for other tests. Each check idles the main looper,
 * then reads the view calls recorded in calls, by method name.
 */
package reviewyourorder.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static testing.StubBackend.idle;

import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ReviewYourOrderState;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.TicketSelectionTest;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import app.basket.BasketTicketPresenter;
import app.config2.ResourceProviderImpl;
import app.di11.AppComponent;
import app.feedback.ApptentiveHelperImpl;
import app.refunds.basket.ReviewOrderItemsBuilder;
import app.remoteconfig.DefaultsRemoteConfigProvider;
import app.reviewyourorder2.ReviewOrderAnalytics;
import app.schedulers.SchedulerProviderImpl;
import app.session.CustomerSessionImpl;
import app.ticketdetails2.TicketDetailsData;
import app.ticketdetails2.TicketDetailsViewData;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import purchase.PurchaseController;
import stub.backend.BasketHandler;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import testing.StubBackend;

/**
 * The review of the order after the basket is made (search, service, fare): the presenter loads
 * the basket from the backend and shows its rows; without a basket the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class ReviewYourOrderPresenterTest {

    @Rule public final StubBackend backend = new StubBackend();
    private final List<Object[]> calls = new ArrayList<>();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The handler runs each time the computation scheduler is asked for, giving a fresh
        // TestScheduler whose timed work waits for an advance no test here makes.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        DeviceApp.markOnboarded();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void theBasketMadeFromTheChosenFareIsShownWithItsPriceToPay() {
        // The basket comes from the selection test's standard fare, chosen in a real launcher
        // activity against the stub.
        SelvoDorFragment container = basketFromWaterlooToSurbiton();
        TicketService service = container.getOutboundService();
        ReviewYourOrderPresenter presenter = presenter();
        // Restores the review as if from saved state: the outbound service and the ticket data of
        // the chosen fare, with the other fields empty or false.
        presenter.restoreState(new ReviewYourOrderState(service, null, container.getTicketAndReservation().getData(),
                false, false, null, null, null, false, false, false));

        presenter.attachView(view());

        // The rows are the first argument of the latest setBasketItems call; if several rows share
        // a type, the loop keeps the last one.
        List<?> rows = (List<?>) last("setBasketItems")[0];
        TicketDetailsViewData.PriceData price = null;
        TicketDetailsData.JourneyDescriptionData journey = null;
        for (Object row : rows) {
            if (row instanceof TicketDetailsViewData.PriceData) price = (TicketDetailsViewData.PriceData) row;
            if (row instanceof TicketDetailsData.JourneyDescriptionData) journey = (TicketDetailsData.JourneyDescriptionData) row;
        }
        assertNotNull(journey);
        assertEquals(service.getDepartureLocation(), journey.getFrom());
        assertEquals(service.getArrivalLocation(), journey.getTo());
        assertNotNull(price);
        // The stub's record of the basket it served gives the expected total, so a total-price of
        // 5.42 reads as £5.42.
        double pounds = ((Number) BasketHandler.current().get("total-price")).doubleValue();
        assertEquals(String.format("£%.2f", pounds), price.getTotalToPay());
    }

    @Test
    public void withoutABasketTheReviewCloses() {
        presenter().attachView(view());

        // A call recorded without arguments holds an empty array, not null, so this holds whenever
        // closeScreen was called at all.
        assertNotNull(last("closeScreen"));
    }

    /**
     * Wires a new presenter from the app component's collaborators plus freshly built ones around
     * them.
     */
    private ReviewYourOrderPresenter presenter() {
        App app = (App) org.robolectric.RuntimeEnvironment.getApplication();
        AppComponent c = app.getAppComponent();
        ResourceProviderImpl resources = new ResourceProviderImpl(app);
        return new ReviewYourOrderPresenter(c.appApi(), new SchedulerProviderImpl(),
                new ReviewOrderAnalytics(c.analyticsTracker(), c.analyticsTracker(), new ApptentiveHelperImpl(c.preferencesManager())),
                new PurchaseController(c.configManager(), c.appApi(), c.crashlyticsLogger()),
                new CustomerSessionImpl(c.secureStorageManager(), new app.auth.ClaimException()), c.preferencesManager(), app,
                c.flavourProvider(), resources,
                new ReviewOrderItemsBuilder(resources, new DefaultsRemoteConfigProvider(app), c.flavourProvider(), c.configManager()),
                c.crashlyticsLogger(), new BasketTicketPresenter());
    }

    /** The screen as the presenter sees it: every call is recorded. */
    private BasketView view() {
        return (BasketView) Proxy.newProxyInstance(BasketView.class.getClassLoader(), new Class<?>[]{BasketView.class}, (proxy, method, args) -> {
            // Each call is kept as its name and its arguments, with an empty array for a call that
            // has none.
            calls.add(new Object[]{method.getName(), args == null ? new Object[0] : args});
            Class<?> type = method.getReturnType();
            // A proxy that returns null for a primitive return type throws, so boolean and int
            // methods answer false and 0; every other method gets null.
            return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
        });
    }

    private Object[] last(String method) {
        // Idling first lets the presenter's posted main-thread work finish before the calls are
        // read.
        idle();
        Object[] found = null;
        // The latest matching call wins; the result is null if the method was never called.
        for (Object[] call : calls) if (call[0].equals(method)) found = (Object[]) call[1];
        return found;
    }

    private SelvoDorFragment basketFromWaterlooToSurbiton() {
        SelvoDorFragment container = TicketSelectionTest.standardFareFromWaterlooToSurbiton(Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get());
        // Fails here, rather than later in the presenter, if the fare choice left no ticket and
        // reservation.
        assertNotNull(container.getTicketAndReservation());
        return container;
    }
}

/*
 * setUp builds the app's API by hand from NetworkModule's parts, pointed at AppModule's base URL.
 * It also builds a SelvoDorView proxy that records each call as its method name and first
 * argument. Each test searches Waterloo to Surbiton through that API, asks the presenter to
 * reserve one fare, idles, and then checks the last view call and the basket held by the stub's
 * BasketHandler.
 */
package app.selvodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static testing.StubBackend.idle;

import android.app.Application;

import com.selridex.app.DeviceApp;
import com.selridex.app.model.selvodor.Fare;
import com.selridex.app.model.selvodor.TicketRequest;
import com.selridex.app.model.selvodor.TicketSelected;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.app.persistence.ConfigManagerImpl;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;

import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import api.AppApi;
import api.NetworkManager;
import app.auth.AppVersionInterceptor;
import app.auth.ContentTypeInterceptor;
import app.config2.ResourceProviderImpl;
import app.di11.NetworkModule;
import app.schedulers.SchedulerProviderImpl;
import environment.AppModule;
import features.DefaultFeatureFlags;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stub.backend.BasketHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import testing.StubBackend;

/**
 * Ticket selection's presenter against the backend stub: the fare picked from a search's services
 * becomes the basket; a fare the search did not offer gets the reservation error and no basket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class SelvoDorPresenterImplTest {

    @Rule public final StubBackend backend = new StubBackend();
    private AppApi api;
    private SelvoDorPresenterImpl presenter;
    /**
     * Each entry holds two things: the method name, and the first argument or null.
     */
    private final List<Object[]> calls = new ArrayList<>();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        NetworkModule module = new NetworkModule();
        // The OkHttp client gets the content-type, logging, header and app-version interceptors
        // before Retrofit is built on it.
        api = new NetworkManager(module.provideRetrofitApi(module.provideRetrofitBuilder(
                module.provideOkHttpClientBuilder(new ContentTypeInterceptor(), module.provideLoggingInterceptor(),
                        module.provideHeaderInterceptor(), new AppVersionInterceptor(module.provideAppVersion())).build(),
                AppModule.getBaseUrl())));
        Application app = RuntimeEnvironment.getApplication();
        // The screen's side of the presenter: each call it gets, by name and arguments.
        app.selvodor.view.SelvoDorView view = (app.selvodor.view.SelvoDorView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{app.selvodor.view.SelvoDorView.class},
                (proxy, method, args) -> {
                    // args is null for methods with no parameters; only the first argument is
                    // kept.
                    calls.add(new Object[]{method.getName(), args == null ? null : args[0]});
                    // Returning null fits void methods; a view method returning a primitive would
                    // throw NullPointerException on unboxing.
                    return null;
                });
        presenter = new SelvoDorPresenterImpl(view, null, api, new SchedulerProviderImpl(), new DefaultFeatureFlags(),
                null, new ResourceProviderImpl(app), new ConfigManagerImpl(app));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void theFarePickedFromTheSearchBecomesTheBasket() {
        // The second service, and its first first-class single fare.
        TicketService service = searchWaterlooToSurbiton().get(1);
        Fare fare = service.getSingleFares().getFirstClass().get(0);

        presenter.reserveTickets(new TicketRequest(new TicketSelected(service.getId(), fare.getId()), null));
        idle();

        assertEquals("onReservationCreated", calls.get(calls.size() - 1)[0]);
        Map<String, Object> basket = BasketHandler.current();
        assertNotNull(basket);
        // The stub keeps the basket as a map, so values are read by key and cast.
        assertEquals(fare.getPrice() / 100, (Double) basket.get("total-price"), 0.001);
        Map<?, ?> ticket = (Map<?, ?>) ((List<?>) basket.get("tickets")).get(0);
        assertEquals(service.getId(), ticket.get("service-id"));
        // The fare came from getFirstClass, so the ticket's class is FIRST.
        assertEquals("FIRST", ticket.get("fare-class"));
    }

    @Test
    public void aFareTheSearchDidNotOfferGetsTheReservationError() {
        TicketService service = searchWaterlooToSurbiton().get(0);
        // Kept to check by identity that the failed reservation leaves the stub's basket
        // untouched.
        Map<String, Object> before = BasketHandler.current();

        // A fare id that the search did not return for this service.
        presenter.reserveTickets(new TicketRequest(new TicketSelected(service.getId(), "STANDARD-SEASON-1.0"), null));
        idle();

        Object[] last = calls.get(calls.size() - 1);
        assertEquals("showReservationError", last[0]);
        assertNull(last[1]);
        // assertSame shows the stub's basket is the very same object, so no basket was created or
        // replaced.
        assertSame(before, BasketHandler.current());
        // This checks every recorded call, not just the last one.
        assertFalse(calls.stream().anyMatch(call -> "onReservationCreated".equals(call[0])));
    }

    private List<TicketService> searchWaterlooToSurbiton() {
        LocalDate day = LocalDate.now(ZoneId.of("Europe/London")).plusDays(1);
        // A day from the 24th to the 26th of December moves three days on: 24 → 27, 25 → 28, 26 →
        // 29.
        if (day.getMonthValue() == 12 && day.getDayOfMonth() >= 24 && day.getDayOfMonth() <= 26) day = day.plusDays(3);
        JourneyParams params = new JourneyParams("single", "5598", "London Waterloo", "5571", "Surbiton",
                day + "T09:00:00Z", "leaving", null, null, 1, 0, null, null, null, null, Collections.emptyList());
        // blockingGet waits for the search, and only the outward services are returned.
        return api.searchTickets(params).blockingGet().getData().getOutwardServices();
    }
}

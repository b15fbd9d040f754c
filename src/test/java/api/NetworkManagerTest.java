/*
 * Runs NetworkManager end to end against StubBackend, through the Retrofit interface and models
 * that NetworkModule builds. Each api() call creates a new client pointed at AppModule's base URL.
 * Each test then makes a call and blocks on its first emission. The backend is started once before
 * the class and stopped after it, so all four tests share one instance. The checks cover station
 * search matching and order, the departure board's order and content, the first multi-leg
 * departure, and an unknown station, seen both as a status code and as a stream error.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selridex.app.model.search.Location;
import com.selridex.app.model.search.LocationSearchResult;
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainDataAttributes;
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainDataAttributesLiveDepartures;
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainMultiLegResult;
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainResult;
import com.selridex.net.models.ExceptionsKt;
import com.selridex.net.models.UncategorisedErrorException;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.auth.AppVersionInterceptor;
import app.auth.ContentTypeInterceptor;
import app.di11.NetworkModule;
import environment.AppModule;
import okhttp3.OkHttpClient;
import testing.StubBackend;

/** The app's API facade against the backend stub, through its real Retrofit interface and models. */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    /**
     * Static because the class-level hooks below start and stop it, not a per-test rule.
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

    /**
     * Nothing is cached: every call assembles a new OkHttp client with the module's interceptors
     * and wraps a new Retrofit API in NetworkManager.
     */
    private static AppApi api() {
        NetworkModule module = new NetworkModule();
        OkHttpClient client = module.provideOkHttpClientBuilder(new ContentTypeInterceptor(),
                module.provideLoggingInterceptor(), module.provideHeaderInterceptor(),
                new AppVersionInterceptor(module.provideAppVersion())).build();
        return new NetworkManager(module.provideRetrofitApi(module.provideRetrofitBuilder(client, AppModule.getBaseUrl())));
    }

    @Test
    public void stationSearchListsTheStationsMatchingTheText() {
        // blockingFirst waits for the first emission and rethrows a stream error, so a failed call
        // fails the test at this point.
        LocationSearchResult result = api().searchLocations("clap").blockingFirst();

        assertEquals(200, result.getStatusCode());
        assertFalse(result.getLocations().isEmpty());
        for (Location location : result.getLocations()) {
            String name = location.getLocationAttributes().getName().toLowerCase(Locale.ROOT);
            // A location passes if the text appears in its name or its id. Both are lower-cased
            // with the root locale, so the match does not depend on the device locale. The name is
            // the failure message.
            assertTrue(name, name.contains("clap") || location.getId().toLowerCase(Locale.ROOT).contains("clap"));
        }
        // The order of results is part of the check: the first entry must have CRS CLJ.
        assertEquals("CLJ", result.getLocations().get(0).getLocationAttributes().getCrs());
        assertEquals("Clapham Junction", result.getLocations().get(0).getLocationAttributes().getName());
    }

    @Test
    public void departureBoardListsTrainsLeavingAfterTheTimeAsked() {
        // Today at 08:00 London time. The request sends the local date-time string, which carries
        // no offset.
        ZonedDateTime asked = ZonedDateTime.now(ZoneId.of("Europe/London")).withHour(8).withMinute(0).withSecond(0).withNano(0);
        RealTimeTrainResult result = api()
                .getRealTimeTrainDetails("WAT", null, asked.toLocalDateTime().toString())
                .blockingFirst();

        assertEquals("WAT", result.getData().getId());
        RealTimeTrainDataAttributes board = result.getData().getAttributes();
        assertEquals("London Waterloo", board.getName());
        assertFalse(board.getLiveDepartures().isEmpty());
        // Starts at the time asked and moves forward one departure at a time. The single
        // comparison therefore checks that no departure is earlier than the time asked and that
        // the list is in ascending order.
        Instant previous = asked.toInstant();
        for (RealTimeTrainDataAttributesLiveDepartures departure : board.getLiveDepartures()) {
            // DateTimeFormatter.ISO_INSTANT throws if the scheduled time is not an ISO instant
            // string, which also fails the test.
            Instant scheduled = Instant.from(DateTimeFormatter.ISO_INSTANT.parse(departure.getTimeScheduled()));
            assertFalse(departure.getTimeScheduled(), scheduled.isBefore(previous));
            // No departure on the board may be listed with the board's own station as its
            // destination.
            assertFalse("London Waterloo".equals(departure.getDestination()));
            previous = scheduled;
        }
    }

    @Test
    public void journeysToAStationLeaveAfterTheTimeAsked() {
        // Takes origin, destination and a UTC instant. Asking at 08:00 gives 08:05, the first :05
        // train not before the time asked.
        RealTimeTrainMultiLegResult result = api().getRealTimeTrainMultiLeg("WAT", "WIN", "2025-03-01T08:00:00Z").blockingFirst();

        // services.json: the MLS trains leave WAT hourly at :05 and call at WIN.
        assertEquals("2025-03-01T08:05:00Z",
                result.getData().getDirectRoute().getAttributes().getLiveDepartures().get(0).getTimeScheduled());
    }

    @Test
    public void unknownStationBecomesAnErrorOfTheStream() {
        // Here the unknown station arrives as an ordinary emission carrying a 404 status and an
        // error list, not as a stream error.
        RealTimeTrainResult result = api().getRealTimeTrainDetails("ZZZ", null, null).blockingFirst();

        assertEquals(404, result.getStatusCode());
        assertTrue(result.getErrors().get(0).getErrorDesc(), result.getErrors().get(0).getErrorDesc().contains("ZZZ"));
        // failuresToException turns that error result into an UncategorisedErrorException on the
        // stream. A new call is made for it, and awaitDone limits the wait to 10 seconds.
        ExceptionsKt.failuresToException(api().getRealTimeTrainDetails("ZZZ", null, null))
                .test()
                .awaitDone(10, TimeUnit.SECONDS)
                .assertError(UncategorisedErrorException.class);
    }
}

/*
 * Tests the departures presenter against the stub backend rule, with a Board that records what the
 * presenter shows. setUp builds the real Retrofit API through the network module at the app's base
 * URL and wraps it in a NetworkManager. The presenter gets that manager, the Board as its view,
 * and one shared TrainDeparturesMapper. Each test makes one presenter call, then polls with
 * awaitUntil, draining the Robolectric main looper, until a Board callback has set a field.
 * tearDown cancels the presenter after every test.
 */
package app.departures2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.FirstGroupApi;
import api.NetworkManager;
import app.departures.board.TelveVikView;
import app.di11.NetworkModule;
import app.trains.departures.TrainCodeMapper;
import app.trains.departures.TrainDeparturesConverter;
import app.trains.departures.TrainDeparturesMapper;
import com.selridex.app.model.business.FirstGroupLocationResult;
import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.train.TrainCode;
import com.selridex.app.model.train.TrainDeparture;
import com.selridex.app.model.train.TrainDepartures;
import environment.AppModule;
import okhttp3.OkHttpClient;
import testing.StubBackend;

/** The live board's loader against the backend stub, answering a board that records what it is shown. */
@RunWith(RobolectricTestRunner.class)
public class DeparturesPresenterImplTest {

    /**
     * The rule runs around each test, and the expected names, ids and times below come from its
     * data files.
     */
    @Rule public final StubBackend backend = new StubBackend();
    /**
     * Every field starts null, which is how awaitUntil tells that a callback has arrived.
     */
    private final Board board = new Board();
    private DeparturesPresenterImpl presenter;

    @Before
    public void setUp() {
        NetworkModule network = new NetworkModule();
        FirstGroupApi api = network.provideRetrofitApi(
                network.provideRetrofitBuilder(new OkHttpClient(), AppModule.getBaseUrl()));
        // The same mapper instance goes to the presenter directly and into the converter, so both
        // map departures the same way.
        TrainDeparturesMapper mapper = new TrainDeparturesMapper();
        // The remote switch (multi-leg) and the settings are read only for a departure board with a
        // destination, which these tests do not ask for.
        presenter = new DeparturesPresenterImpl(null, null, new NetworkManager(api), board,
                mapper, new TrainCodeMapper(), new TrainDeparturesConverter(mapper));
    }

    @After
    public void tearDown() {
        presenter.cancel();
    }

    @Test
    public void showsTheTrainsLeavingAStationFromTheGivenTime() {
        // A null destination keeps this a plain station board, so the presenter never reaches the
        // null remote switch and settings. The start time is an ISO instant in UTC.
        presenter.pollDeparturesForLocation("WAT", null, "2025-03-01T08:00:00Z");
        // Waiting for the error too ends a failed load at once instead of after the 10 s limit.
        // The reads below then fail on a null departures.
        awaitUntil(() -> board.departures != null || board.error != null);

        // services.json: MLS leaves WAT hourly at :05 (the 08:05 runs 7 min late), PMD at :30.
        List<TrainDeparture> trains = board.departures.getDepartures();
        assertEquals("London Waterloo", board.departures.getName());
        assertEquals("MLS0805-20250301", trains.get(0).getServiceID());
        assertEquals("2025-03-01T08:05:00Z", trains.get(0).getScheduledTime());
        // 08:05 scheduled plus the stub's 7 minute delay gives 08:12, hence the LATE status.
        assertEquals("2025-03-01T08:12:00Z", trains.get(0).getExpectedTime());
        assertEquals("LATE", trains.get(0).getStatus());
        assertEquals("PMD0830-20250301", trains.get(1).getServiceID());
        assertEquals("ON TIME", trains.get(1).getStatus());
    }

    @Test
    public void showsTheTrainsArrivingAtAStationFromTheOneGivenAfterTheGivenTime() {
        // The first code is the station whose board is shown (Winchester, checked below) and the
        // second is where the trains come from. Arrivals land in the same Board field as
        // departures.
        presenter.pollDepartures("WIN", "WAT", "2025-03-01T08:00:00Z");
        awaitUntil(() -> board.departures != null || board.error != null);

        // The 07:05 from WAT reaches WIN at 08:13, the first arrival after 08:00.
        TrainDeparture first = board.departures.getDepartures().get(0);
        // Trains are picked by their arrival time at WIN, so the 07:05 run qualifies and the 08:05
        // run is not first.
        assertEquals("MLS0705-20250301", first.getServiceID());
        assertEquals("2025-03-01T08:13:00Z", first.getScheduledTime());
        assertEquals("Winchester", board.departures.getName());
    }

    @Test
    public void findsTheCodeOfAStationNamedByTheUser() {
        // This case relies on the name alone matching a station, so the coordinates are zero.
        presenter.loadNearbyStations("Winchester", 0, 0);
        awaitUntil(() -> board.code != null || board.error != null);
        assertEquals("WIN", board.code.getCode());
    }

    @Test
    public void findsTheStationNearestAPlaceThatIsNoStation() {
        // This name is not a station's, so the answer has to come from the coordinates given with
        // it.
        presenter.loadNearbyStations("Winchester Cathedral", 51.0606, -1.3131);
        awaitUntil(() -> board.code != null || board.error != null);
        assertEquals("WIN", board.code.getCode());
    }

    @Test
    public void anUnknownStationCodeReachesTheBoardAsAnError() {
        // Both the destination and the time are null here, as well as the code being unknown.
        presenter.pollDeparturesForLocation("QQQ", null, null);
        awaitUntil(() -> board.error != null);
        assertNotNull(board.error);
        // String.valueOf turns a null message into "null" rather than throwing, and it puts the
        // actual text in the failure report.
        assertTrue(String.valueOf(board.error.getMessage()), String.valueOf(board.error.getMessage()).contains("QQQ"));
    }

    /**
     * Checks the condition every 20 ms for up to 10 s, idling the main looper each round so posted
     * callbacks run. On timeout it returns quietly and leaves the caller's assertions to fail. An
     * interrupt becomes an AssertionError.
     */
    private static void awaitUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Keeps the last board or error the loader shows. */
    private static final class Board implements TelveVikView {
        TrainDepartures departures;
        Throwable error;
        TrainCode code;

        /**
         * Departures and arrivals share one field, so tests read either through board.departures.
         */
        @Override public void showDepartures(TrainDepartures d) { departures = d; }
        @Override public void showArrivals(TrainDepartures a) { departures = a; }
        /**
         * All four error callbacks write one field, so the last error reported is what a test
         * sees.
         */
        @Override public void onRailError(Throwable e) { error = e; }
        @Override public void onDeparturesError(Throwable e) { error = e; }
        @Override public void onDisruptionsError(Throwable e) { error = e; }
        @Override public void onError(Throwable e) { error = e; }
        @Override public void onTrainCodeResolved(TrainCode c) { code = c; }
        /**
         * The callbacks below record nothing, since no test checks them.
         */
        @Override public void showDisruptions(List<Disruption> disruptions) { }
        @Override public void showLocations(FirstGroupLocationResult result) { }
        @Override public void openTrainDetails(TrainDeparture departure, boolean arrivals) { }
        @Override public void showDeparturesTitle() { }
        @Override public void showArrivalsTitle() { }
        @Override public void refreshLocation() { }
        @Override public void hideLoading() { }
        @Override public void setSelectedTab(int position) { }
        @Override public void hideDisruptions() { }
        @Override public void onFavouritesCleared() { }
    }
}

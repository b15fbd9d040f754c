/*
 * Drives TrainCapacityViewModel, built by PlannerPresenterFactory over a Retrofit FirstGroupApi
 * aimed at StubBackend. Results are read from the CapacityReducer the test keeps. Each test sets
 * the train with showJourneyRequest and sends StartIntent. It then polls the reducer's state,
 * draining the main looper, until the expected map key or load state shows up. StopIntent is sent
 * after every test.
 */
package app.capacity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.FirstGroupApi;
import api.NetworkManager;
import app.analytics.train.TrainInformationTracker;
import app.analytics6.AnalyticsTracker;
import app.schedulers.SchedulerProviderImpl;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacityVehicle;
import environment.AppModule;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import testing.StubBackend;

/** The train information screen's capacity loader against the backend stub. */
@RunWith(RobolectricTestRunner.class)
public class TrainCapacityViewModelTest {

    /**
     * As a rule, the backend is started and stopped around each test rather than once per class.
     */
    @Rule public final StubBackend backend = new StubBackend();
    /**
     * The factory gets a supplier that returns this instance, so the test reads the same state the
     * view model writes.
     */
    private final CapacityReducer reducer = new CapacityReducer();
    private TrainCapacityViewModel viewModel;

    @Before
    public void setUp() {
        // Only a Gson converter and the RxJava2 call adapter are added; none of NetworkModule's
        // interceptors are used here.
        FirstGroupApi api = new Retrofit.Builder()
                .baseUrl(AppModule.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(FirstGroupApi.class);
        viewModel = PlannerPresenterFactory.newPresenter(() -> new NetworkManager(api), SchedulerProviderImpl::new,
                () -> new TrainInformationTracker(new AnalyticsTracker(RuntimeEnvironment.getApplication())), () -> reducer);
    }

    @After
    public void tearDown() {
        // Sends StopIntent to the view model after each test, before the next test builds a new
        // one.
        viewModel.showSuggestions(CapacityIntent.StopIntent.INSTANCE);
    }

    @Test
    public void showsTheCoachesOfTheTrainWithoutItsLocomotive() {
        // formations.json: operator XB runs a locomotive and coaches A to C.
        viewModel.showJourneyRequest("RGD1210", runDate(), "XB");
        viewModel.showSuggestions(CapacityIntent.StartIntent.INSTANCE);
        // The load completes asynchronously, so the test waits until the reducer's map has an
        // entry for this train.
        awaitUntil(() -> reducer.getState().getValue().getTrainCapacityMap().containsKey("RGD1210"));

        List<String> coaches = new ArrayList<>();
        for (RailCapacityVehicle vehicle : reducer.getState().getValue().getTrainCapacityMap().get("RGD1210").getVehicles()) {
            coaches.add(vehicle.getCoachLetter());
        }
        // The vehicle list holds only the three lettered coaches, in order, with no entry for the
        // locomotive in the formation data.
        assertEquals(List.of("A", "B", "C"), coaches);
        assertEquals(LoadState.LOADED, reducer.getState().getValue().getRefreshState());
    }

    @Test
    public void aTrainTheBackendDoesNotKnowFailsTheLoad() {
        viewModel.showJourneyRequest("QQQ1234", runDate(), null);
        viewModel.showSuggestions(CapacityIntent.StartIntent.INSTANCE);
        // awaitUntil does not fail on a timeout, so the assertion below is what reports a load
        // that never reached FAILED.
        awaitUntil(() -> reducer.getState().getValue().getRefreshState() == LoadState.FAILED);

        assertEquals(LoadState.FAILED, reducer.getState().getValue().getRefreshState());
    }

    @Test
    public void loadingAnotherTrainLeavesTheEarlierStateAsItWas() {
        viewModel.showJourneyRequest("RGD1210", runDate(), "XB");
        viewModel.showSuggestions(CapacityIntent.StartIntent.INSTANCE);
        awaitUntil(() -> reducer.getState().getValue().getTrainCapacityMap().containsKey("RGD1210"));
        // Kept so the test can later check that loading the second train left this state object
        // unchanged.
        CapacityState first = reducer.getState().getValue();

        viewModel.showJourneyRequest("MLS0905", runDate(), null);
        viewModel.showSuggestions(CapacityIntent.StartIntent.INSTANCE);
        awaitUntil(() -> reducer.getState().getValue().getTrainCapacityMap().containsKey("MLS0905"));

        // The current state holds both trains while the saved one still holds only the first. Each
        // load therefore produces a new state and map rather than changing the old ones.
        assertEquals(Set.of("RGD1210", "MLS0905"), reducer.getState().getValue().getTrainCapacityMap().keySet());
        assertEquals(Set.of("RGD1210"), first.getTrainCapacityMap().keySet());
    }

    /**
     * A fixed day at noon in the default time zone. clear() first empties every field, so seconds
     * and milliseconds are zero.
     */
    private static java.util.Date runDate() {
        GregorianCalendar day = new GregorianCalendar(TimeZone.getDefault());
        day.clear();
        day.set(2025, 2, 1, 12, 0);
        return day.getTime();
    }

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper each round so posted results
     * reach the reducer. On a timeout it just returns, leaving the failure to the caller's
     * assertions.
     */
    private static void awaitUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt during the wait becomes a test failure.
                throw new AssertionError(e);
            }
        }
    }
}

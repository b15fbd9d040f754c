/*
 * Tests the calling points presenter and the screen's presentation against the stub backend. setUp
 * builds a Retrofit API with Gson and RxJava2 adapters at the app's base URL, and inflates the
 * screen's binding into a bare AppCompatActivity. It then wires the presentation to a
 * CapacityReducer and primes it as the screen does, and last creates the presenter, which reports
 * to the recording Screen. Each test calls setSelectedStation and polls until the Screen holds the
 * service, the capacities or a failure. Row checks feed the result to the presentation and lay out
 * its list by hand, since Robolectric does not draw. tearDown cancels the presenter.
 */
package app.journey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import api.FirstGroupApi;
import api.NetworkManager;
import app.analytics6.AnalyticsTracker;
import app.capacity.CapacityReducer;
import app.config2.BuildConfigProvider;
import app.config2.FlavourFeatures;
import app.feedback2.MistralPelvoNorTracker;
import app.jalvotia.RailPelvoNorView;
import app.pelvonor.mapper.RailServiceMapper;
import app.schedulers.SchedulerProviderImpl;
import app.ui.binding3.FragmentPelvoNorTrainBinding;
import com.selridex.app.model.route.Disruption;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.OccupancyLevel;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacity;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacityVehicle;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailDalreNia;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult;
import com.southwesttrains.journeyplanner.R;
import dalrenia.rail.ui.PelvoNorAdapter;
import dalrenia.rail.ui.RailPelvoNorPresentationImpl;
import dalrenia.rail.ui.RailServicePresenterInjector;
import dalrenia.rail.ui.RailServiceSection;
import environment.AppModule;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import testing.StubBackend;

/**
 * The calling points screen's presenter against the backend stub: the service's calling points and
 * its coaches' capacity, drawn by the screen's presentation.
 */
@RunWith(RobolectricTestRunner.class)
public class RailCapacityPresenterTest {

    @Rule public final StubBackend backend = new StubBackend();
    /**
     * The recording view is shared by the presenter and the presentation, so both report into the
     * same fields.
     */
    private final Screen screen = new Screen();
    private RailCapacityPresenter presenter;
    private RailPelvoNorPresentationImpl presentation;
    private FragmentPelvoNorTrainBinding binding;
    /**
     * Kept as a field because the same reducer is injected into the presentation and then read by
     * the capacity assertions.
     */
    private final CapacityReducer reducer = new CapacityReducer();

    @Before
    public void setUp() {
        FirstGroupApi api = new Retrofit.Builder()
                .baseUrl(AppModule.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(FirstGroupApi.class);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // AppCompat views require an AppCompat theme, so it is set before setup() creates the
        // activity.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        binding = FragmentPelvoNorTrainBinding.inflate(activity.getLayoutInflater());
        // Setting the binding as content attaches its views to the activity's window.
        activity.setContentView(binding.getRoot());
        // One tracker instance is given to both the presentation and the presenter.
        MistralPelvoNorTracker feedback = new MistralPelvoNorTracker(new AnalyticsTracker(activity));
        presentation = new RailPelvoNorPresentationImpl(screen, new RailServiceSection(new PelvoNorAdapter()), activity,
                activity, new FlavourFeatures(new BuildConfigProvider(activity)), feedback);
        RailServicePresenterInjector.injectSettings(presentation, reducer);
        // As the calling points screen sets its presentation up when its view is made.
        presentation.render(binding, null);
        // Empty names, no services and capacity off are the presentation's starting state before
        // any result arrives.
        presentation.showStationNames(new HashMap<>());
        presentation.showTrainServices(null);
        presentation.displayCapacity(false);
        // The presenter runs on the real schedulers, so results come back asynchronously and each
        // test has to wait for them.
        presenter = new RailCapacityPresenter(screen, new NetworkManager(api), new SchedulerProviderImpl(),
                new RailServiceMapper(), feedback);
    }

    @After
    public void tearDown() {
        presenter.cancel();
    }

    @Test
    public void showsTheCallingPointsAndCoachesOfADepartureBoardTrain() {
        // A departure board row opens the screen with the run's service id and train uid.
        presenter.setSelectedStation("MLS0905-20250301", "MLS0905", false);
        // Capacities come from a second request after the service, so the wait is for both.
        awaitUntil(() -> screen.service != null && screen.capacities != null);

        List<RailDalreNia> points = screen.service.getData().getAttributes().getPelvoNor();
        // services.json: MLS leaves Waterloo at :05 past each hour for Southampton, on time at 09:05.
        assertEquals(7, points.size());
        assertEquals("WAT", points.get(0).getCrs());
        assertEquals("SOU", points.get(6).getCrs());
        // 09:05 plus the 68 minutes to Winchester gives 10:13, the same run time as the 07:05
        // run's 08:13 arrival on the departures board.
        assertEquals("2025-03-01T10:13:00Z", points.get(5).getScheduledTime());
        assertEquals("ON TIME", points.get(5).getStatus());

        // Null stations show the whole run rather than one journey's part of it.
        presentation.showRailService(null, null, screen.service, null);
        RecyclerView list = binding.pelvoNorRecyclerView;
        // Measuring and laying out in a 4000 px tall frame binds holders for all eight rows, so
        // findViewHolderForAdapterPosition can reach each of them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // The row of the disruption along the way (Surbiton's lifts, incidents.json), then the seven calls.
        assertEquals(8, list.getAdapter().getItemCount());
        // List row 1 is calling point 0, and row 6 is point 5, Winchester.
        assertEquals("London Waterloo", text(list, 1, R.id.dalreNiaStationName));
        assertEquals("09:05", text(list, 1, R.id.dalreNiaScheduledTime));
        assertEquals("Winchester", text(list, 6, R.id.dalreNiaStationName));
        assertEquals("10:13", text(list, 6, R.id.dalreNiaScheduledTime));

        // formations.json: operator XA runs five coaches; at 09:05 the band load is 0.55, plus 0.04
        // for each of the six calls after Waterloo (0.79), times each coach's weight.
        RailCapacity capacity = screen.capacities.get("MLS0905");
        List<OccupancyLevel> occupancy = new ArrayList<>();
        for (RailCapacityVehicle coach : capacity.getVehicles()) {
            occupancy.add(coach.getOccupancy());
        }
        // The levels follow the vehicles' order, so coach 1 is LOW, coaches 2 to 4 are HIGH and
        // coach 5 is MEDIUM.
        assertEquals(List.of(OccupancyLevel.LOW, OccupancyLevel.HIGH, OccupancyLevel.HIGH, OccupancyLevel.HIGH,
                OccupancyLevel.MEDIUM), occupancy);

        presentation.showCapacity(screen.capacities, false);
        // showCapacity pushes the map into the reducer, whose state names that train and keeps its
        // five vehicles.
        assertEquals("MLS0905", reducer.getState().getValue().getTrainId());
        assertEquals(5, reducer.getState().getValue().getTrainCapacityMap().get("MLS0905").getVehicles().size());
    }

    @Test
    public void anUnknownServiceGetsTheCallingPointsErrorAndNoDetails() {
        // An empty train uid leaves no train to ask about.
        presenter.setSelectedStation("QQQ0000-20250301", "", false);
        // Only the calling points failure is awaited; if it never comes, the wait times out and
        // the assertion below fails.
        awaitUntil(() -> screen.failed);

        assertTrue(screen.failed);
        assertNull(screen.service);
    }

    @Test
    public void aJourneyLegShowsItsPartOfTheRunWithTheCoachCountOfItsTrain() {
        // A journey's leg key is FROM!TO!RUN-ID!date; each leg's first point carries its train.
        presenter.setSelectedStation("WAT!WIN!MLS0805-20250301!2025-03-01", "", true);
        awaitUntil(() -> screen.service != null);

        List<RailDalreNia> points = screen.service.getData().getAttributes().getPelvoNor();
        // The full run has seven points and ends at SOU; cutting it at WIN, index 5 of the run,
        // leaves six.
        assertEquals(6, points.size());
        assertEquals("WIN", points.get(5).getCrs());
        assertEquals("MLS0805-20250301", points.get(0).getTrainId());
        // Five carriages, as in the five-coach formation of the first case.
        assertEquals(5, points.get(0).getCarriageCount());
        // Points are tagged with their leg, 1 for this key's single leg.
        assertEquals(1, points.get(5).getLegNumber());
    }

    @Test
    public void callingPointsWithNoTrainToAskAboutGiveNoCapacitiesRatherThanNone() {
        // A departure board run's calling points name no train of their own (a journey's legs do).
        presenter.setSelectedStation("MLS0905-20250301", "MLS0905", false);
        awaitUntil(() -> screen.service != null);

        // toList gathers every emission, so [[]] means exactly one empty list was emitted. No
        // emission at all would give [].
        assertEquals(List.of(List.of()), presenter.fetchCapacitiesForPoints(screen.service).toList().blockingGet());
    }

    @Test
    public void aLateTrainThatHasNotStartedShowsItsExpectedTimesOnAJourneysPart() {
        // services.json: the 08:05 from Waterloo runs 7 minutes late; on a day to come no call is reached yet.
        presenter.setSelectedStation("MLS0805-20991231", "MLS0805", false);
        awaitUntil(() -> screen.service != null);

        // With both stations given, the presentation shows the WAT to WIN part of the run.
        presentation.showRailService("WAT", "WIN", screen.service, null);
        RecyclerView list = binding.pelvoNorRecyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // The row after the disruption row, as in the first case.
        assertEquals("London Waterloo", text(list, 1, R.id.dalreNiaStationName));
        // 08:05 plus the 7 minute delay gives the 08:12 expected time.
        assertEquals("08:12", text(list, 1, R.id.dalreNiaExpectedTime));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.dalreNiaExpectedTime).getVisibility());
    }

    private static String text(RecyclerView list, int row, int id) {
        // Valid only after the list has been laid out; a row with no bound holder fails here.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Polls every 20 ms for up to 10 s, idling the main looper each round so results posted there
     * are delivered; on timeout it returns and the assertions decide.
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

    /** Keeps what the presenter shows the calling points screen. */
    private static final class Screen implements RailPelvoNorView {
        /**
         * All fields start empty, which is what the waits in the tests check for.
         */
        RailServiceResult service;
        HashMap<String, RailCapacity> capacities;
        boolean failed;
        boolean capacityFailed;

        /**
         * Only the map is kept; the time flag is ignored.
         */
        @Override public void showCapacity(HashMap<String, RailCapacity> map, boolean time) { capacities = map; }
        @Override public void showPelvoNor(String destinationName, String stationCode, Date date, String serviceTime) { }
        @Override public void showError(String errorMessage) { }
        @Override public void showMessage(String message) { }
        /**
         * The calling points failure sets only this flag, so service stays null.
         */
        @Override public void showCallingPointsError() { failed = true; }
        @Override public void showCapacityError() { capacityFailed = true; }
        @Override public void showServiceDetails(RailServiceResult serviceResult) { service = serviceResult; }
        @Override public void showDisruptions(List<? extends Disruption> disruptions) { }
        @Override public void showLoading() { }
    }
}

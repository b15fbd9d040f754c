package app.carpark3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.carpark2.CarParkFragment;
import app.more.MoreTabNavigator;
import app.ui.FragmentStackFragment;
import com.selridex.app.DeviceApp;
import com.southwesttrains.journeyplanner.R;
import environment.AppModule;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import stub.backend.BackendServer;

/**
 * Car parks from the More tab against the backend stub: search by text, open one for its spaces
 * and tariffs; a blank search and a search nothing matches get the screen's messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class CarParkSearchTest {

    private BackendServer server;
    /** Stands in for the clock of the search field's 500 ms debounce. */
    private final TestScheduler debounceClock = new TestScheduler();
    private AppCompatActivity activity;

    @Before
    public void openCarParkSearchFromTheMoreTab() {
        server = BackendServer.start(0);
        System.setProperty(AppModule.BASE_URL_PROPERTY, server.baseUrl());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> debounceClock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MoreTab()).commitNow();
        idle();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.stop();
        System.clearProperty(AppModule.BASE_URL_PROPERTY);
    }

    @Test
    public void searchingByTextListsTheMatchesAndOpeningOneShowsItsSpacesAndTariffs() {
        search("woking");
        RecyclerView results = activity.findViewById(R.id.carParkLocationsRecyclerView);
        assertEquals(List.of("Woking Station Car Park", "Woking Oriental Road"), rowTexts(results, R.id.carParkLocationName));

        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // 180 of its 240 spaces are taken.
        assertEquals("60", text(R.id.availableSpaces));
        assertEquals("of 240", text(R.id.descriptionSpaces));
        RecyclerView rates = activity.findViewById(R.id.ratesRecyclerView);
        assertEquals(List.of("Daily", "Evening & weekend"), rowTexts(rates, R.id.label));
        assertEquals(List.of("£12.50", "£4.00"), rowTexts(rates, R.id.value));
    }

    @Test
    public void aBlankSearchAsksForTextAndOneNothingMatchesSaysSo() {
        search("   ");
        assertEquals(activity.getString(R.string.car_parking_search_data_message), text(R.id.carparkDataAvailabilityText));

        search("Penzance");
        assertTrue(text(R.id.carparkDataAvailabilityText)
                .startsWith(activity.getString(R.string.car_parking_search_no_location_found_message_prefix)));
        assertEquals(View.GONE, activity.findViewById(R.id.carParkLocationsCardView).getVisibility());
    }

    private void search(String text) {
        ((EditText) activity.findViewById(R.id.carParkingStation)).setText(text);
        debounceClock.advanceTimeBy(500, TimeUnit.MILLISECONDS);
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> rowTexts(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Stands in for the More tab's stack, app.more.MoreTabContentFragment (not in the build yet: it
     * also opens the Settings and Info tabs), with the same pushes for the car park entries.
     */
    public static class MoreTab extends FragmentStackFragment implements MoreTabNavigator {
        @Override protected void setupFragmentViews() { }

        @Override protected void showInitialFragment() { showAlerts(); }

        @Override public void showAlerts() { pushFragmentDefault(CarParkSearchFragment.newInstance(true)); }

        @Override public void showTab(int siteId, String name) { pushFragmentDefault(CarParkFragment.newInstance(siteId, name)); }

        @Override public void showFavourites() { throw new UnsupportedOperationException(); }

        @Override public void showSearch() { throw new UnsupportedOperationException(); }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Opens the real launcher activity to its More tab under Robolectric and works the car parking
 * screens through their views against StubBackend. The search field's debounce runs on the
 * computation scheduler, which the RxJava hooks replace with a TestScheduler so search() can move
 * time on by 500 ms by hand. IO work runs inline on the trampoline scheduler. Each action is
 * followed by idle(), so main-thread work is finished before views are read. The scheduler hooks
 * are reset after each test.
 */
package app.carpark3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.StubBackend.idle;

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
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selridex.app.DeviceApp;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.southwesttrains.journeyplanner.R;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import testing.StubBackend;

/**
 * Car parks from the launcher's More tab against the backend stub: search by text, open one for
 * its spaces and tariffs, and search again after going back; a blank search and a search nothing matches get the screen's messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class CarParkSearchTest {

    @Rule public final StubBackend backend = new StubBackend();
    /** Stands in for the clock of the search field's 500 ms debounce. */
    private final TestScheduler debounceClock = new TestScheduler();
    private AppCompatActivity activity;
    /** The More tab's screens. */
    private View moreTab;

    @Before
    public void openTheMoreTab() {
        // Every computation scheduler requested is the TestScheduler, so the debounce fires only
        // when the test advances it. The hooks are set before the activity is built, so screens
        // created during setup already get them.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> debounceClock);
        // The trampoline runs IO work on the calling thread, so requests complete within the
        // idle() that follows.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DeviceApp.markOnboarded();
        activity = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(BottomBarBaseActivity.TAB_MORE);
        idle();
        // The More tab's fragment is found by its tag, and every later find() searches its view.
        moreTab = activity.getSupportFragmentManager().findFragmentByTag("tab_5").getView();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void theMoreTabListsItsSectionsAndCarParkingSearchesByTextAndOpensACarPark() {
        // Car parking is the first section row, which is why openCarParking clicks position 0.
        assertEquals(List.of("Car parking", "Information", "Settings"), rowTexts(find(R.id.list), R.id.title));
        openCarParking();

        search("woking");
        RecyclerView results = find(R.id.carParkLocationsRecyclerView);
        // Both Woking car parks, in the order the backend returns them.
        assertEquals(List.of("Woking Station Car Park", "Woking Oriental Road"), rowTexts(results, R.id.carParkLocationName));

        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // 180 of its 240 spaces are taken.
        assertEquals("60", text(R.id.availableSpaces));
        assertEquals("of 240", text(R.id.descriptionSpaces));
        RecyclerView rates = find(R.id.ratesRecyclerView);
        // Labels and prices are matched row by row, so the daily rate is the first entry in each
        // list.
        assertEquals(List.of("Daily", "Evening & weekend"), rowTexts(rates, R.id.label));
        assertEquals(List.of("£12.50", "£4.00"), rowTexts(rates, R.id.value));

        // Back on the search, it still searches.
        activity.onBackPressed();
        idle();
        search("oriental");
        // After going back, only the second car park matches the new text.
        assertEquals(List.of("Woking Oriental Road"), rowTexts(find(R.id.carParkLocationsRecyclerView), R.id.carParkLocationName));
    }

    @Test
    public void aBlankSearchAsksForTextAndOneNothingMatchesSaysSo() {
        openCarParking();
        // Text made only of spaces gets the prompt asking for a search, not a no-results message.
        search("   ");
        assertEquals(activity.getString(R.string.car_parking_search_data_message), text(R.id.carparkDataAvailabilityText));

        search("Penzance");
        // Only the message's prefix is compared. The results card is hidden when nothing matches.
        assertTrue(text(R.id.carparkDataAvailabilityText)
                .startsWith(activity.getString(R.string.car_parking_search_no_location_found_message_prefix)));
        assertEquals(View.GONE, find(R.id.carParkLocationsCardView).getVisibility());
    }

    /**
     * Sets the text, then advances the TestScheduler by exactly the 500 ms debounce so the search
     * fires, then idles for the results.
     */
    private void search(String text) {
        ((EditText) find(R.id.carParkingStation)).setText(text);
        debounceClock.advanceTimeBy(500, TimeUnit.MILLISECONDS);
        idle();
    }

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    private void openCarParking() {
        RecyclerView sections = find(R.id.list);
        // Without this layout pass the rows have no view holders, and the lookup of position 0
        // would return null.
        rowTexts(sections, R.id.title); // lays the rows out
        sections.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
    }

    private <T extends View> T find(int id) {
        return moreTab.findViewById(id);
    }

    /**
     * Measures with zero (unspecified) specs and lays the list out in a 1000 by 2000 box so view
     * holders exist. It then reads the text view with the given id from every row. A row outside
     * that box would have no view holder and throw.
     */
    private static List<String> rowTexts(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }
}

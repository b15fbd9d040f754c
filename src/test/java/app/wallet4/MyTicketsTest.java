/*
 * Each test gets a fresh StubBackend through the rule and an onboarded user; the Tickets helpers
 * then sign in and open the my-tickets page. The page is read as plain text. texts walks every
 * adapter position, collect gathers visible non-empty TextView strings depth first, and waitFor
 * idles the main looper until a condition holds or 10 seconds pass. The offline check compares
 * against a snapshot taken while the server is still running, so the snapshot must come first.
 */
package app.wallet4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.StubBackend.idle;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selridex.app.DeviceApp;
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.GalreVanActivity;
import com.southwesttrains.journeyplanner.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import testing.StubBackend;
import testing.Tickets;

/**
 * The signed-in customer's my-tickets page on the launcher's tickets tab: the tickets the backend
 * stub's wallet holds (a bus add-on bought with a ticket opens on its own screen), and the same
 * tickets from the device when the backend can't be reached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class MyTicketsTest {

    /**
     * As a JUnit rule, the backend is started before and stopped after each test method, so
     * stopping its server in one test leaves the next test a running one.
     */
    @Rule public final StubBackend backend = new StubBackend();

    @Before
    public void startBackend() {
        // Runs before each test, after the rule has already started the backend.
        DeviceApp.markOnboarded();
    }

    @Test
    public void theWalletsTicketsAreListedAndShownAgainOffline() {
        Tickets.INSTANCE.signIn();
        View page = Tickets.INSTANCE.myTickets();
        // Rows are filled asynchronously after the wallet reply, so the test waits until a wallet
        // station shows before taking the snapshot.
        waitFor(() -> texts(page).contains("Manchester Piccadilly"));
        List<String> online = texts(page);
        // The list's toString is the failure message, so a failing run prints every text found.
        assertTrue(online.toString(), online.containsAll(List.of("Active season tickets", "Ready to travel",
                "Upcoming tickets", "Expired tickets", "London Euston", "Birmingham New Street", "Manchester Piccadilly")));
        assertTrue(page.findViewById(R.id.ticketList).isShown());

        // A ticket opens its details, where the after-sale actions start.
        RecyclerView list = page.findViewById(R.id.ticketList);
        // Only the first attached row that has a click listener is clicked; rows without a
        // listener are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).hasOnClickListeners()) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        // Lets the click's work finish before the started activity is read.
        idle();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TicketDetailsActivity.class.getName(), details.getComponent().getClassName());

        // Selecting the page's tab again reloads the wallet: offline, the stored tickets stay listed.
        ShadowToast.reset();
        // With the server stopped, the reload below can only fail, and the app reports that with
        // its generic server-error toast.
        backend.server.stop();
        TabLayout tabs = page.getRootView().findViewById(R.id.ticketsTabLayout);
        // Selecting another tab and then this one again selects the page's tab anew, which
        // triggers the reload.
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        // ShadowToast was reset above, so a non-null toast here can only come from this reload.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_error_generic),
                ShadowToast.getTextOfLatestToast());
        assertTrue(page.findViewById(R.id.ticketList).isShown());
        // The same texts in the same order as the online snapshot: the failed reload leaves the
        // stored tickets listed.
        assertEquals(online, texts(page));
    }

    @Test
    public void aBusAddOnBoughtWithATicketOpensWithItsCountdownToTheTicketsEnd() {
        Tickets.INSTANCE.signIn();
        View page = Tickets.INSTANCE.myTickets();
        waitFor(() -> texts(page).contains("West Midlands"));
        RecyclerView list = page.findViewById(R.id.ticketList);
        // Every row whose texts include West Midlands is clicked. If several match, only the first
        // started activity is checked below.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            List<String> row = new ArrayList<>();
            collect(Tickets.INSTANCE.rowAt(list, i), row);
            if (row.contains("West Midlands")) Tickets.INSTANCE.rowAt(list, i).performClick();
        }
        idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GalreVanActivity.class.getName(), started.getComponent().getClassName());

        // The add-on runs with its rail ticket (MLK208: 30 days from today), to the end of its last day in London.
        ZoneId london = ZoneId.of("Europe/London");
        // Takes the start of the day 30 days after today in London time and subtracts one second.
        // That gives 23:59:59 London time on the day before.
        long end = LocalDate.now(london).plusDays(30).atStartOfDay(london).toInstant().toEpochMilli() - 1000;
        GalreVanActivity bus = Robolectric.buildActivity(GalreVanActivity.class, started).setup().get();
        // Whole days left, by integer division of the remaining milliseconds by 86,400,000. For
        // example, 29 days and 23 hours left gives 29.
        long days = (end - System.currentTimeMillis()) / 86_400_000L;
        assertEquals(View.VISIBLE, bus.findViewById(R.id.countersContainer).getVisibility());
        assertEquals(String.valueOf(days), ((TextView) bus.findViewById(R.id.daysCounter)).getText().toString());
        assertEquals("Month ticket - Adult - West Midlands", ((TextView) bus.findViewById(R.id.ticketType)).getText().toString());
        assertEquals("Alex Morgan", ((TextView) bus.findViewById(R.id.passenger)).getText().toString());
    }

    @Test
    public void aSignedOutCustomerIsAskedToSignIn() {
        View page = Tickets.INSTANCE.myTickets();
        // A signed-out customer gets the sign-in button and, with no wallet loaded, no row texts
        // at all.
        assertEquals(View.VISIBLE, page.findViewById(R.id.buttonSignIn).getVisibility());
        assertEquals(List.of(), texts(page));
    }

    /** The texts on the list's rows, top to bottom, each row scrolled into view. */
    private static List<String> texts(View page) {
        // Reads each adapter position through rowAt, so rows beyond the attached children count
        // too. The list is then scrolled back to the top, so a later click by child index finds
        // the first rows.
        RecyclerView list = page.findViewById(R.id.ticketList);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            collect(Tickets.INSTANCE.rowAt(list, i), texts);
        }
        list.scrollToPosition(0);
        // Lets the scroll settle before the caller uses the list again.
        idle();
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only visible TextViews count, so hidden labels stay out of the comparison, and empty
        // strings are dropped.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            String text = ((TextView) view).getText().toString();
            if (!text.isEmpty()) texts.add(text);
        } else if (view instanceof ViewGroup) {
            // Depth first in child order, so texts within a row come out in the layout's child
            // order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        // The condition is checked before each 50 ms idle. The final assertion checks it once
        // more, so a timeout fails the test.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }
}

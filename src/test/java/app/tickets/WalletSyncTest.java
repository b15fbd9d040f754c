/*
 * Signs a customer in through the account screen against the backend stub, then fetches the wallet
 * through the app's tickets API three times. Setup waits until the account activity finishes, so
 * the sign-in is complete before any wallet call. The first fetch, with no range, returns a
 * Success whose attributes hold the earliest and latest dates. A fetch over that range returns
 * FinalSuccess. After the stub's server is stopped, the same fetch returns
 * NetworkErrorCacheSuccess with the same four ticket states, so they come from what the device
 * stored from the earlier fetches.
 */
package app.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.model.TicketState;
import com.selridex.app.persistence.SecureStorageManagerImpl;
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData;
import com.selridex.myaccount.MyAccountContainerActivity;
import com.southwesttrains.journeyplanner.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import app.analytics6.AnalyticsTracker;
import testing.StubBackend;

/**
 * The signed-in customer's wallet synced from the backend stub, then shown from the device's store
 * when the backend can't be reached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class WalletSyncTest {

    /**
     * A JUnit rule, so a stub starts before each test and stops after it; the test also stops the
     * server itself to cut the network.
     */
    @Rule public final StubBackend backend = new StubBackend();

    @Before
    public void signIn() {
        // A returning customer (signing in as someone else first clears the wallet held before).
        App app = (App) RuntimeEnvironment.getApplication();
        // The sign-in below uses this same email, so the customer counts as the returning one.
        new SecureStorageManagerImpl(app, new PersistenceAnalyticsImpl(new AnalyticsTracker(app)))
                .setLastLoginEmail("alex.morgan@example.com");
        // Opens the account container on its first tab, where the sign-in fields and button are
        // found.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountContainerActivity.class)
                .putExtra("tab_position", 0);
        MyAccountContainerActivity account = Robolectric.buildActivity(MyAccountContainerActivity.class, intent).setup().get();
        ((EditText) account.findViewById(R.id.emailEditText)).setText("alex.morgan@example.com");
        ((EditText) account.findViewById(R.id.passwordEditText)).setText("Platform9Sun");
        account.findViewById(R.id.signInButton).performClick();
        // Sign-in completes asynchronously; the loop advances the main looper in 50 ms steps for
        // up to ten seconds of wall time, and the assertion fails setup if the activity never
        // finishes.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!account.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue(account.isFinishing());
    }

    @Test
    public void theWalletSyncsByItsDateRangeAndIsShownFromTheDeviceWhenTheBackendIsDown() {
        TicketsApi wallet = App.getInstance().getAppComponent().ticketsApi();

        // The first page tells the wallet's date range; asking again for that range completes it.
        WalletOutcome<WalletData> first = wallet.fetchWalletData(null, null).blockingGet();
        // blockingGet waits for the single result; a plain Success is the answer for this first,
        // rangeless request.
        assertTrue(first instanceof WalletOutcome.Success);
        WalletData data = ((WalletOutcome.Success<WalletData>) first).getValue();
        WalletOutcome<WalletData> last = wallet.fetchWalletData(data.getAttributes().getEarliest(),
                data.getAttributes().getLatest()).blockingGet();
        assertTrue(last instanceof WalletOutcome.FinalSuccess);
        // Map.of compares contents in any order, so only the pairing of each booking with its
        // state matters.
        assertEquals(Map.of("QRT441", TicketState.FUTURE, "MLK208", TicketState.READY, "PLD117", TicketState.EXPIRED, "SSN310", TicketState.READY),
                states(((WalletOutcome.FinalSuccess<WalletData>) last).getValue()));

        // With the server stopped the next request fails at the network level, which is the case
        // that yields the cached outcome.
        backend.server.stop();
        WalletOutcome<WalletData> offline = wallet.fetchWalletData(data.getAttributes().getEarliest(),
                data.getAttributes().getLatest()).blockingGet();
        assertTrue(offline instanceof WalletOutcome.NetworkErrorCacheSuccess);
        assertEquals(Map.of("QRT441", TicketState.FUTURE, "MLK208", TicketState.READY, "PLD117", TicketState.EXPIRED, "SSN310", TicketState.READY),
                states(((WalletOutcome.NetworkErrorCacheSuccess<WalletData>) offline).getValue()));
    }

    /**
     * Keyed by booking reference, so if two tickets share a reference the later one overwrites the
     * earlier.
     */
    private static Map<String, TicketState> states(WalletData data) {
        Map<String, TicketState> states = new HashMap<>();
        for (Ticket ticket : data.getAttributes().getTickets()) {
            states.put(ticket.getBookingReference(), ticket.getState());
        }
        return states;
    }
}

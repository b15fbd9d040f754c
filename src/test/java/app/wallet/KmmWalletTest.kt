/*
 * Runs under Robolectric with DeviceApp. The companion starts one StubBackend for the whole class,
 * and each test first signs in through the account screen's form. The test then drives the Koin
 * use cases against that signed-in session: a refresh, then an observed booking flow that is
 * awaited until it holds a ticket.
 */
package app.wallet

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.selridex.app.App
import com.selridex.app.DeviceApp
import com.selridex.myaccount.MyAccountContainerActivity
import com.southwesttrains.journeyplanner.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wallet.usecase.ObserveTicketUseCase
import wallet.usecase.ObserveWalletsUseCase
import wallet.usecase.RefreshWalletUseCase
import java.time.Duration
import testing.StubBackend

/**
 * The KMM wallet as the app's Koin graph builds it: a signed-in customer's wallet refreshed from
 * the backend stub lands in the ticket database, and a booking's tickets are then read back from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class KmmWalletTest {

    companion object {
        /**
         * A single backend shared by every test in the class, started in startBackend and stopped
         * in stopBackend. Keeping it in the companion makes it live once per class rather than
         * once per test instance.
         */
        private val backend = StubBackend()

        // The app's Ktor client takes the base URL the app starts with, so the stub runs first.
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.before()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.after()
        }
    }

    @Before
    fun signIn() {
        // Opens the account screen on tab position 0, where the sign-in form's fields are looked
        // up below.
        val intent = Intent(RuntimeEnvironment.getApplication(), MyAccountContainerActivity::class.java)
            .putExtra("tab_position", 0)
        val account = Robolectric.buildActivity(MyAccountContainerActivity::class.java, intent).setup().get()
        account.findViewById<EditText>(R.id.emailEditText)!!.setText("alex.morgan@example.com")
        account.findViewById<EditText>(R.id.passwordEditText)!!.setText("Platform9Sun")
        account.findViewById<android.view.View>(R.id.signInButton)!!.performClick()
        // The sign-in reply arrives asynchronously, so the main looper is idled in 50 ms steps for
        // at most 10 seconds. The screen finishing is taken as a successful sign-in, and the
        // assertion fails the test if it never finishes.
        val deadline = System.currentTimeMillis() + 10_000
        while (!account.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(account.isFinishing)
    }

    @Test
    fun theRefreshedWalletIsReadBackFromTheDatabase() = runBlocking {
        // Taking the use cases from the app's own Koin container means they share the graph the
        // app built at start.
        val koin = App.getInstance().sdkHandle.koin
        // The plan screen's lookup resolves too.
        assertNotNull(koin.get<ObserveWalletsUseCase>())

        koin.get<RefreshWalletUseCase>().refreshWallet()
        // The flow can emit an empty booking before the refresh lands. first skips emissions until
        // one has tickets, and withTimeout fails the test after 10 seconds instead of hanging.
        val booking = withTimeout(10_000) {
            koin.get<ObserveTicketUseCase>().observeTicket("MLK208").first { it.data.isNotEmpty() }
        }

        // single throws unless the booking holds exactly one ticket, so an extra or missing row
        // also fails here.
        val ticket = booking.data.single()
        assertEquals("W-MLK208-1", ticket.id)
        assertEquals("Birmingham New Street", ticket.originName)
        assertEquals("London Euston", ticket.destinationName)
        assertEquals(5630L, ticket.ticketPrice)
    }
}

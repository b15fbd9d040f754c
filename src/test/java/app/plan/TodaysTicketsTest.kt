package app.plan

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import com.selridex.app.DeviceApp
import com.selridex.main.controller.BottomBarBaseActivity
import com.southwesttrains.journeyplanner.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.StubBackend
import testing.Tickets
import testing.waitFor

/**
 * Today's tickets on the plan tab: with their setting on (remote config ftt_enabled), the signed-in
 * customer's ticket valid today (the stub's annual season, valid whatever the day) shows as a card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class TodaysTicketsTest {

    companion object {
        private val backend = StubBackend()

        // The app's Ktor client (the KMM wallet's) and today's tickets read their settings as the app starts.
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.before()
            System.setProperty("remoteConfig.ftt_enabled", "true")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.after()
            System.clearProperty("remoteConfig.ftt_enabled")
        }
    }

    @Test
    fun aSignedInCustomersSeasonTicketShowsOnThePlanTab() {
        DeviceApp.markOnboarded()
        Tickets.signIn()
        val host = Robolectric.buildActivity(BottomBarBaseActivity::class.java).setup().get()
        val plan = host.supportFragmentManager.findFragmentByTag("tab_0")!!.requireView()
        val season = host.getString(R.string.fttTicket_your_trip_annual_season_content)
        // Robolectric does not draw, so each look measures the tab (the ticket row's cards appear only then).
        val texts = runCatching {
            waitFor { composeRoot(plan)?.measureAndLayoutForTest(); Tickets.composeTexts(plan).takeIf { season in it } }
        }.getOrElse { Tickets.composeTexts(plan) }
        assertTrue(texts.toString(), season in texts)
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}

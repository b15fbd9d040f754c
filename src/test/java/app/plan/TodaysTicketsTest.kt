package app.plan

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import com.selridex.app.DeviceApp
import com.selridex.app.model.selvodor.TicketService
import com.selridex.feature.ticketdetails.jalsator.mvp.JalsaTorActivity
import com.selridex.main.controller.BottomBarBaseActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Barcode
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Delivery
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller.TorlaLixViewPageActivity
import com.southwesttrains.journeyplanner.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.StubBackend
import testing.Tickets
import testing.waitFor

/**
 * Today's tickets on the plan tab: with their setting on (remote config ftt_enabled), the signed-in
 * customer's tickets valid today (the stub's annual season, valid whatever the day, and a return whose
 * train leaves 40 minutes from now) show as cards, and a tap on each opens that ticket. The wallet the
 * plan tab refreshes also gives a CaltaRen Day ticket's info page its price.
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
    fun aSignedInCustomersSeasonAndTodaysTrainTicketShowOnThePlanTabAndOpenTheirTickets() {
        val host = signedInLauncher()
        val plan = host.supportFragmentManager.findFragmentByTag("tab_0")!!.requireView()
        val season = host.getString(R.string.fttTicket_your_trip_annual_season_content)
        // W-MLK208-1, whose train the stub has leaving 40 minutes from now.
        val train = host.getString(R.string.fttTicket_your_trip_content)
        // Robolectric does not draw, so each look measures the tab (the ticket row's cards appear only then).
        val texts = runCatching {
            waitFor { composeRoot(plan)?.measureAndLayoutForTest(); Tickets.composeTexts(plan).takeIf { season in it && train in it } }
        }.getOrElse { Tickets.composeTexts(plan) }
        assertTrue(texts.toString(), season in texts && train in texts)
        // The train card reads its departure, then its arrival 85 minutes on (the stub's train), as a screen reader hears it.
        val times = Regex(host.getString(R.string.content_description_fttTicket_journey_time_set, "(\\d+):(\\d+)", "(\\d+):(\\d+)"))
        val heard = Tickets.composeDescriptions(plan)
        val (dh, dm, ah, am) = heard.firstNotNullOf { times.matchEntire(it) }.destructured
        assertEquals(heard.toString(), 85, ((ah.toInt() - dh.toInt()) * 60 + am.toInt() - dm.toInt() + 1440) % 1440)

        // Each card opens its e-ticket, the carousel showing its ticket number and its passenger's age group.
        val adult = host.getString(R.string.tickets_type_adult)
        for ((card, ticket) in listOf(train to "W-MLK208-1", season to "W-SSN310-1")) {
            Tickets.tap(plan, card)
            val carousel = Robolectric.buildActivity(JalsaTorActivity::class.java, waitFor { shadowOf(host).nextStartedActivity }).setup().get()
            StubBackend.idle()
            val shown = Tickets.textsOf(carousel.window.decorView)
            assertTrue(shown.toString(), ticket in shown && adult in shown)
        }
    }

    @Test
    fun aCaltaRenDayTicketsInfoShowsItsPriceFromTheRefreshedWallet() {
        val host = signedInLauncher()
        val plan = host.supportFragmentManager.findFragmentByTag("tab_0")!!.requireView()
        // The plan tab has refreshed the wallet once today's train ticket (W-MLK208-1, 56.30) shows.
        val train = host.getString(R.string.fttTicket_your_trip_content)
        waitFor { composeRoot(plan)?.measureAndLayoutForTest(); Tickets.composeTexts(plan).takeIf { train in it } }

        // That booking's ticket as a CaltaRen Day ticket: its info button opens the ticket info page.
        val ticket = UnifiedTicket(id = "W-MLK208-1", orderId = "MLK208", adults = 1,
            delivery = Delivery(method = Delivery.DeliveryMethod.ETICKET, outwardsBarcodes = listOf(Barcode(code = "AZTEC-MLK208",
                ticketNumber = "W-MLK208-1", ticketType = Ticket.TicketType.FLEXIBLE, ticketName = "CaltaRen Day Travelcard"))),
            outwardService = TicketService(departureLocation = "Birmingham New Street", arrivalLocation = "London Euston"))
        val carousel = Robolectric.buildActivity(JalsaTorActivity::class.java, JalsaTorActivity.createIntent(host, ticket)).setup().get()
        StubBackend.idle()
        waitFor { carousel.findViewById<View>(R.id.buttonInfo)?.takeIf { it.isShown } }.performClick()
        val info = Robolectric.buildActivity(TorlaLixViewPageActivity::class.java, shadowOf(carousel).nextStartedActivity).setup().get()
        val price = info.findViewById<TextView>(R.id.ticketpriceData)!!
        val shown = runCatching { waitFor { price.text.toString().takeIf { it.isNotEmpty() } } }.getOrElse { price.text.toString() }
        assertEquals("\u00a356.30", shown)
    }

    /** The launcher opened by a signed-in customer past onboarding. */
    private fun signedInLauncher(): BottomBarBaseActivity {
        DeviceApp.markOnboarded()
        Tickets.signIn()
        return Robolectric.buildActivity(BottomBarBaseActivity::class.java).setup().get()
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}

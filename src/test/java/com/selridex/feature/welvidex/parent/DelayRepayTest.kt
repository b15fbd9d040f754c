package com.selridex.feature.welvidex.parent

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.selridex.app.DeviceApp
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity
import com.selridex.feature.welvidex.claims.mvi.CydeNiaFragment
import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexJourneySelectionFragment
import com.selridex.gallania.listview.ListItemView
import com.southwesttrains.journeyplanner.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.StubBackend
import testing.Tickets
import testing.waitFor

/**
 * Delay repay from a ticket's details, as the signed-in customer finds it in my tickets: the
 * delay repay row (picked by the ticket's claims in the delay repay cache) makes a claim for the
 * delayed journey, whose link opens; back to my tickets (the launcher syncs the wallet) the row
 * offers the claims list, which shows the claim with its status and its train's arrival time.
 * Claiming the journey again gets the backend's reason in the error dialog on screen (a journey
 * not travelled yet has no delay repay row: the wallet's sync asks the backend only about tickets
 * past their validity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class DelayRepayTest {

    companion object {
        private val backend = StubBackend()

        // The app's Ktor client (the KMM wallet's) takes the base URL the app starts with, so the
        // stub runs first. Delay repay is off by default (remote config delay_repay_enabled): on
        // through its setting.
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.before()
            System.setProperty("remoteConfig.delay_repay_enabled", "true")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.after()
            System.clearProperty("remoteConfig.delay_repay_enabled")
        }
    }

    @Before
    fun signIn() {
        DeviceApp.markOnboarded()
        Tickets.signIn()
    }

    @Test
    fun aDelayedJourneyIsClaimedFromItsDetailsAndTheClaimIsListed() {
        val details = Tickets.openDetails("Manchester Piccadilly", "Birmingham New Street")
        val selection = claim(details, "Birmingham New Street")
        val opened = waitFor { shadowOf(selection).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(backend.server.baseUrl() + "delay-repay/portal/DRO-2987-1", opened.data.toString())

        // The same journey claimed again: the backend's reason in the error dialog on screen.
        Tickets.tap(current<WelviDexJourneySelectionFragment>(selection).requireView(), "Make a claim")
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val reason = waitFor { Tickets.composeTexts(dialog.window!!.decorView).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Already claimed", "Claim DRO-2987-1 has already been made for this journey."), reason.take(2))

        // Back to my tickets (the launcher's plan tab syncs the wallet): the ticket's row now opens its claims.
        val again = Tickets.openDetails("Manchester Piccadilly", "Birmingham New Street")
        val claims = startFrom(again, again.getString(R.string.ticket_details_dr_view_claims))
        val list = current<CydeNiaFragment>(claims).requireView()
        waitFor { Tickets.composeTexts(list).contains("Claim DRO-2987-1") }
        val texts = Tickets.composeTexts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("Manchester Piccadilly to Birmingham New Street", "Processing")))
        // The reserved 09:15 train's arrival (90 minutes later), not its departure.
        assertTrue(texts.toString(), texts.any { it.endsWith(", 10:45") })
    }

    /** Taps the details' make-a-claim row, the journey reading the text and "Make a claim". */
    private fun claim(details: TicketDetailsActivity, journey: String): WelviDexActivity {
        val selection = startFrom(details, details.getString(R.string.ticket_details_dr_create_claim))
        val screen = current<WelviDexJourneySelectionFragment>(selection).requireView()
        Tickets.tap(screen, journey)
        Tickets.tap(screen, "Make a claim")
        return selection
    }

    /** Taps the details' delay repay row reading the text and starts the delay repay screen it opens. */
    private fun startFrom(details: TicketDetailsActivity, text: String): WelviDexActivity {
        val row = Tickets.row(details, text)
        (row.findViewById<ListItemView>(R.id.welviDexItem) ?: row).performClick()
        return Robolectric.buildActivity(WelviDexActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
    }

    private inline fun <reified F : Fragment> current(activity: WelviDexActivity): F {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        return waitFor { host.childFragmentManager.primaryNavigationFragment as? F }
    }
}

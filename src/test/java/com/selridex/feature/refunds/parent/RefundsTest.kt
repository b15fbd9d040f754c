package com.selridex.feature.refunds.parent

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.selridex.app.DeviceApp
import com.selridex.feature.refunds.refundconfirmation.mvp.RefundConfirmationFragment
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsFragment
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryFragment
import com.selridex.gallania.buttons.PrimaryButton
import com.selridex.gallania.buttons.PrimaryButtonSurface
import com.selridex.gallania.listview.ListSummaryCompactView
import com.selridex.gallania.listview.ListSummaryView
import com.southwesttrains.journeyplanner.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.StubBackend
import testing.Tickets
import testing.waitFor
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * A refund from a ticket's details, as the signed-in customer finds it in my tickets: the refund
 * row, a reason, the summary with the amount the backend stub quotes, the claim and its
 * confirmation, and the ticket shown refunded; a ticket whose fare can't be refunded has no refund
 * row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class RefundsTest {

    @get:Rule val backend = StubBackend()

    @Before
    fun signIn() {
        DeviceApp.markOnboarded()
        Tickets.signIn()
    }

    @Test
    fun anOffPeakTicketIsRefundedThroughTheSummaryAndShownRefunded() {
        val details = Tickets.openDetails("Birmingham New Street", "London Euston")
        Tickets.row(details, details.getString(R.string.ticket_details_refunds)).performClick()
        val started = shadowOf(details).nextStartedActivityForResult
        val refunds = Robolectric.buildActivity(RefundsActivity::class.java, started.intent).setup().get()

        Tickets.tap(current<RefundOptionsFragment>(refunds).requireView(), "I did not travel")
        // The stub's quote: the ticket's £56.30 less its £10 admin fee.
        val summary = current<RefundSummaryFragment>(refunds).requireView()
        assertEquals("£56.30", summary.findViewById<ListSummaryCompactView>(R.id.compactViewTotalPaid)!!.getLabelEndText().toString())
        assertEquals("-£10.00", summary.findViewById<ListSummaryCompactView>(R.id.compactViewAdminFee)!!.getLabelEndText().toString())
        assertEquals("£46.30", summary.findViewById<ListSummaryCompactView>(R.id.compactViewRefundAmount)!!.getLabelEndText().toString())
        summary.findViewById<PrimaryButtonSurface>(R.id.claimRefundButton)!!.buttonPrimary.performClick()
        // The confirmation's return row gives the ticket's expiry, the last of its 30 days.
        val confirmation = current<RefundConfirmationFragment>(refunds).requireView()
        val expiry = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.UK).format(LocalDate.now(ZoneId.of("Europe/London")).plusDays(29))
        assertEquals(expiry, confirmation.findViewById<ListSummaryView>(R.id.listSummaryViewReturn)!!.getLabelEndText().toString())
        confirmation.findViewById<PrimaryButton>(R.id.btnAction)!!.buttonPrimary.performClick()
        StubBackend.idle()

        // Back on the details, the refunded ticket offers no refund; my tickets shows it refunded.
        assertTrue(refunds.isFinishing)
        shadowOf(details).receiveResult(started.intent, shadowOf(refunds).resultCode, shadowOf(refunds).resultIntent)
        waitFor { Tickets.rows(details).none { details.getString(R.string.ticket_details_refunds) in Tickets.textsOf(it) } }
        Tickets.ticketRow(Tickets.myTickets(), "Birmingham New Street", "Refunded")
    }

    @Test
    fun anAdvanceTicketHasNoRefundRow() {
        val details = Tickets.openDetails("London Euston", "Manchester Piccadilly")
        Tickets.row(details, details.getString(R.string.ticket_details_change_journey_header_label))
        assertFalse(Tickets.rows(details).any { details.getString(R.string.ticket_details_refunds) in Tickets.textsOf(it) })
    }

    private inline fun <reified F : Fragment> current(activity: RefundsActivity): F {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The backend's answers arrive off the main thread: wait for the step they lead to.
        return waitFor { host.childFragmentManager.primaryNavigationFragment as? F }
    }
}

package com.selridex.feature.refunds.refundseasonoptions.mvi

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.R as MaterialR
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.selridex.app.DeviceApp
import com.selridex.feature.refunds.parent.RefundsActivity
import com.selridex.feature.refunds.refundconfirmation.mvp.RefundConfirmationFragment
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsFragment
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryFragment
import com.selridex.gallania.buttons.PrimaryButtonSurface
import com.selridex.gallania.listview.ListSummaryCompactView
import com.selridex.gallania.listview.ListSummaryView
import com.southwesttrains.journeyplanner.R
import org.junit.Assert.assertEquals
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * A season ticket's refund (the wallet's annual season SSN310, £3,650 for 365 days, 100 days in),
 * from its row in my tickets: its details' refund row opens the season options step, the last day
 * used picked there sets the amount the backend stub quotes on the summary (the days left unused
 * less the fee), and the claim refunds it: my tickets shows it refunded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class SeasonRefundTest {

    @get:Rule val backend = StubBackend()

    @Before
    fun signIn() {
        DeviceApp.markOnboarded()
        Tickets.signIn()
    }

    @Test
    fun theLastDayUsedSetsTheQuotedRefundAndTheClaimRefundsTheSeason() {
        val refunds = start()
        val options = current<RefundSeasonOptionsFragment>(refunds).requireView()
        Tickets.tap(options, refunds.getString(R.string.refund_ticket_last_used))
        val picker = waitFor { refunds.supportFragmentManager.findFragmentByTag("date_picker") as? MaterialDatePicker<*> }
        // Last used yesterday, typed in the picker's text entry: 265 of the 365 days are left unused.
        val dialog = picker.requireDialog()
        dialog.findViewById<View>(MaterialR.id.mtrl_picker_header_toggle)!!.performClick()
        StubBackend.idle()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time
        dialog.findViewById<TextInputLayout>(MaterialR.id.mtrl_picker_text_input_date)!!.editText!!
            .setText(SimpleDateFormat("MM/dd/yyyy", Locale.US).format(yesterday))
        dialog.findViewById<View>(MaterialR.id.confirm_button)!!.performClick()
        Tickets.tap(options, refunds.getString(R.string.continue_label).uppercase())

        Tickets.tap(current<RefundOptionsFragment>(refunds).requireView(), "I did not travel")
        val summary = current<RefundSummaryFragment>(refunds).requireView()
        assertEquals("£2,640.00", summary.findViewById<ListSummaryCompactView>(R.id.compactViewRefundAmount)!!.getLabelEndText().toString())
        summary.findViewById<PrimaryButtonSurface>(R.id.claimRefundButton)!!.buttonPrimary.performClick()
        // The confirmation gives the season's expiry (264 days on) and the last day used.
        val confirmation = current<RefundConfirmationFragment>(refunds).requireView()
        val expiry = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.UK).format(LocalDate.now(ZoneId.of("Europe/London")).plusDays(264))
        assertEquals(expiry, confirmation.findViewById<ListSummaryView>(R.id.listSummaryViewReturn)!!.getLabelEndText().toString())
        assertEquals(SimpleDateFormat("EEE, dd MMM yyyy", Locale.UK).format(yesterday), confirmation.findViewById<ListSummaryView>(R.id.listSummaryLastUsedDate)!!.getLabelEndText().toString())
        Tickets.ticketRow(Tickets.myTickets(), "Milton Keynes Central", "Refunded")
    }

    /** The season ticket's details from my tickets, and the refund its refund row starts. */
    private fun start(): RefundsActivity {
        val details = Tickets.openDetails("Milton Keynes Central", "London Euston")
        Tickets.row(details, details.getString(R.string.ticket_details_refunds)).performClick()
        val started = shadowOf(details).nextStartedActivityForResult
        return Robolectric.buildActivity(RefundsActivity::class.java, started.intent).setup().get()
    }

    private inline fun <reified F : Fragment> current(activity: RefundsActivity): F {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        return waitFor { host.childFragmentManager.primaryNavigationFragment as? F }
    }
}

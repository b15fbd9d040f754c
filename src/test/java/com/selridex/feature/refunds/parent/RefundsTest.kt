package com.selridex.feature.refunds.parent

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selridex.app.model.TicketStatus
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity
import com.selridex.gallania.buttons.PrimaryButton
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import androidx.navigation.fragment.NavHostFragment
import app.backenddata.AmendmentOption
import app.analytics6.AnalyticsTracker
import com.selridex.app.App
import com.selridex.app.DeviceApp
import com.selridex.app.persistence.SecureStorageManagerImpl
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl
import com.selridex.feature.refunds.refundconfirmation.mvp.RefundConfirmationFragment
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsFragment
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryFragment
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorFragment
import com.selridex.feature.refunds.refundticketselection.mvi.SelvoDorAction
import com.selridex.feature.refunds.refundunavailable.mvp.RefundUnavailableFragment
import com.selridex.gallania.buttons.PrimaryButtonSurface
import com.selridex.gallania.listview.ListSummaryCompactView
import com.southwesttrains.journeyplanner.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.RefundHandler
import java.time.Duration
import testing.StubBackend
import testing.StubBackend.Companion.idle

/**
 * A refund started from a ticket's details (its refund row): tickets, reason, the summary with the
 * amount the backend stub quotes, the claim, and the tickets refunded; a ticket that can't be
 * refunded gets the unavailable screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class RefundsTest {

    @get:Rule val backend = StubBackend()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        DeviceApp.markOnboarded()
        val app = App.getInstance()
        // The wallet as the wallet sync keeps it: booking ABC123's trip 1, an adult and a child ticket.
        SecureStorageManagerImpl(app, PersistenceAnalyticsImpl(AnalyticsTracker(app))).setWallet(
            """{"attributes":{"tickets":[
            {"id":"T-ABC123-1","booking-reference":"ABC123","trip-id":1,"price":8550,"age-group":"ADULT",
             "origin-name":"London Euston","destination-name":"Manchester Piccadilly","fare-name":"Off-Peak Return"},
            {"id":"T-ABC123-2","booking-reference":"ABC123","trip-id":1,"price":4275,"age-group":"CHILD",
             "origin-name":"London Euston","destination-name":"Manchester Piccadilly","fare-name":"Off-Peak Return"}]}}"""
        )
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    private fun start(isRefundable: Boolean, bookingReference: String): RefundsActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RefundsActivity.start(host, isRefundable, null, 1, bookingReference)
        val intent = shadowOf(host).nextStartedActivityForResult
        assertEquals(402, intent.requestCode)
        return Robolectric.buildActivity(RefundsActivity::class.java, intent.intent).setup().get().also { idle() }
    }

    @Test
    fun aRefundFromTheTicketsDetailsQuotesTheAmountAndLeavesTheTicketsRefunded() {
        // My tickets opens a ticket's details with the ticket (WalletFragment.openTicketDetails).
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val wallet = Fragment()
        host.supportFragmentManager.beginTransaction().add(wallet, "wallet").commitNow()
        TicketDetailsActivity.openTicketDetails(wallet, UnifiedTicket(id = "T-ABC123-1", orderId = "ABC123",
            status = TicketStatus.ACTIVE, adults = 1, tripId = 1))
        val details = Robolectric.buildActivity(TicketDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        rows(details, click = details.getString(R.string.ticket_details_refunds))

        val started = shadowOf(details).nextStartedActivityForResult
        assertEquals(402, started.requestCode)
        val refunds = Robolectric.buildActivity(RefundsActivity::class.java, started.intent).setup().get().also { idle() }
        val selection = current<RefundSelvoDorFragment>(refunds)
        selection.presenter.inject(SelvoDorAction.TicketSelected("T-ABC123-1"))
        selection.presenter.inject(SelvoDorAction.TicketSelected("T-ABC123-2"))
        selection.presenter.inject(SelvoDorAction.Back)
        idle()

        val options = current<RefundOptionsFragment>(refunds)
        assertEquals(5, options.reducer.state.value.alsaNo.size)
        options.presenter.showSupportDialog(AmendmentOption("I did not travel", false, 1))
        idle()

        // The stub's quote: both tickets' prices, less its admin fee.
        val summary = current<RefundSummaryFragment>(refunds).requireView()
        assertEquals("£128.25", summary.findViewById<ListSummaryCompactView>(R.id.compactViewTotalPaid)!!.getLabelEndText().toString())
        assertEquals("-£10.00", summary.findViewById<ListSummaryCompactView>(R.id.compactViewAdminFee)!!.getLabelEndText().toString())
        assertEquals("£118.25", summary.findViewById<ListSummaryCompactView>(R.id.compactViewRefundAmount)!!.getLabelEndText().toString())
        summary.findViewById<PrimaryButtonSurface>(R.id.claimRefundButton)!!.buttonPrimary.performClick()
        idle()

        current<RefundConfirmationFragment>(refunds).requireView()
            .findViewById<PrimaryButton>(R.id.btnAction)!!.buttonPrimary.performClick()
        idle()
        assertTrue(RefundHandler.isRefunded("T-ABC123-1"))
        assertTrue(RefundHandler.isRefunded("T-ABC123-2"))

        // Back on the details, the refunded booking no longer offers a refund.
        assertTrue(refunds.isFinishing)
        shadowOf(details).receiveResult(started.intent, shadowOf(refunds).resultCode, shadowOf(refunds).resultIntent)
        idle()
        assertEquals(listOf(details.getString(R.string.ticket_details_dr_create_claim)), rows(details))
    }

    /** The after-sale rows the details screen shows; clicks the one named [click], if any. */
    private fun rows(details: TicketDetailsActivity, click: String? = null): List<String> {
        val list = details.findViewById<RecyclerView>(R.id.rvTicketDetails)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val views = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView as TextView }
        views.firstOrNull { it.text == click }?.performClick()
        return views.map { it.text.toString() }
    }

    @Test
    fun aTicketThatCannotBeRefundedGetsTheUnavailableScreen() {
        val refunds = start(false, "XYZ789")
        current<RefundUnavailableFragment>(refunds)
    }

    private inline fun <reified F : Fragment> current(activity: RefundsActivity): F {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The backend's answers arrive off the main thread: wait for the step they lead to.
        val deadline = System.currentTimeMillis() + 10_000
        while (host.childFragmentManager.primaryNavigationFragment !is F && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        val fragment = host.childFragmentManager.primaryNavigationFragment
        assertTrue("showing $fragment", fragment is F)
        return fragment as F
    }
}

package com.selridex.feature.refunds.parent

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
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
import environment.AppModule
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.BackendServer
import stub.backend.RefundHandler

/**
 * A refund started as a ticket's details start it (RefundsActivity.start with the booking's trip):
 * tickets, reason, the summary with the amount the backend stub quotes, the claim, and the ticket
 * refunded; a ticket that can't be refunded gets the unavailable screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class RefundsTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty(AppModule.BASE_URL_PROPERTY, server.baseUrl())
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
        server.stop()
        System.clearProperty(AppModule.BASE_URL_PROPERTY)
    }

    private fun start(isRefundable: Boolean, bookingReference: String): RefundsActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RefundsActivity.start(host, isRefundable, null, 1, bookingReference)
        val intent = shadowOf(host).nextStartedActivityForResult
        assertEquals(402, intent.requestCode)
        return Robolectric.buildActivity(RefundsActivity::class.java, intent.intent).setup().get().also { idle() }
    }

    @Test
    fun aRefundOfOneTicketShowsTheQuotedAmountAndLeavesTheTicketRefunded() {
        val refunds = start(true, "ABC123")

        val selection = current<RefundSelvoDorFragment>(refunds)
        selection.presenter.inject(SelvoDorAction.TicketSelected("T-ABC123-1"))
        selection.presenter.inject(SelvoDorAction.Back)
        idle()

        val options = current<RefundOptionsFragment>(refunds)
        assertEquals(5, options.reducer.state.value.alsaNo.size)
        options.presenter.showSupportDialog(AmendmentOption("I did not travel", false, 1))
        idle()

        val summary = current<RefundSummaryFragment>(refunds)
        val view = summary.requireView()
        assertEquals("£85.50", view.findViewById<ListSummaryCompactView>(R.id.compactViewTotalPaid)!!.getLabelEndText().toString())
        assertEquals("-£10.00", view.findViewById<ListSummaryCompactView>(R.id.compactViewAdminFee)!!.getLabelEndText().toString())
        assertEquals("£75.50", view.findViewById<ListSummaryCompactView>(R.id.compactViewRefundAmount)!!.getLabelEndText().toString())

        view.findViewById<PrimaryButtonSurface>(R.id.claimRefundButton)!!.buttonPrimary.performClick()
        idle()

        current<RefundConfirmationFragment>(refunds)
        assertTrue(RefundHandler.isRefunded("T-ABC123-1"))
        assertFalse(RefundHandler.isRefunded("T-ABC123-2"))
    }

    @Test
    fun aTicketThatCannotBeRefundedGetsTheUnavailableScreen() {
        val refunds = start(false, "XYZ789")
        current<RefundUnavailableFragment>(refunds)
    }

    private inline fun <reified F : Fragment> current(activity: RefundsActivity): F {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment
        assertTrue("showing $fragment", fragment is F)
        return fragment as F
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }
}

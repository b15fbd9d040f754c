package com.selridex.feature.refunds.refundseasonoptions.mvi

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.analytics6.AnalyticsTracker
import app.backenddata.AmendmentOption
import com.selridex.app.App
import com.selridex.app.DeviceApp
import com.selridex.app.persistence.SecureStorageManagerImpl
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl
import com.selridex.feature.refunds.parent.RefundsActivity
import com.selridex.feature.refunds.refundconfirmation.mvp.RefundConfirmationFragment
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsFragment
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryFragment
import com.selridex.gallania.buttons.PrimaryButtonSurface
import com.selridex.gallania.listview.ListSummaryCompactView
import com.southwesttrains.journeyplanner.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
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
import refunds.seasonoptions.RefundSeasonOption
import stub.backend.RefundHandler
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import testing.StubBackend
import testing.StubBackend.Companion.idle

/**
 * A season ticket's refund (the wallet's annual season SSN310, £3,650 for 365 days, 100 days in):
 * it opens on the season options step, the last used date chosen there sets the amount the backend
 * stub quotes on the summary (the unused days' share less the fee), and the claim refunds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class SeasonRefundTest {

    @get:Rule val backend = StubBackend()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        DeviceApp.markOnboarded()
        // The season ticket as the wallet sync stores it from wallets.json (dated from today).
        val london = ZoneId.of("Europe/London")
        val from = LocalDate.now(london).minusDays(100)
        val utc = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val start = from.atStartOfDay(london).withZoneSameInstant(ZoneOffset.UTC).format(utc)
        val end = from.plusDays(365).atStartOfDay(london).minusSeconds(1).withZoneSameInstant(ZoneOffset.UTC).format(utc)
        val app = App.getInstance()
        SecureStorageManagerImpl(app, PersistenceAnalyticsImpl(AnalyticsTracker(app))).setWallet(
            """{"attributes":{"tickets":[
            {"id":"W-SSN310-1","booking-reference":"SSN310","trip-id":1,"price":365000,"age-group":"ADULT",
             "origin-name":"Milton Keynes Central","destination-name":"London Euston","fare-name":"Annual Season",
             "ticket-type":"SEASON","ticket-portion":"SGL","ready-to-use-from":"$start","ready-to-use-to":"$end"}]}}"""
        )
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    @Test
    fun theLastUsedDateSetsTheQuotedRefundAndTheClaimRefundsTheSeason() {
        val refunds = start()
        val options = current<RefundSeasonOptionsFragment>(refunds)
        assertEquals("London Euston", options.reducer.state.value.ticket!!.destination)
        assertTrue(options.reducer.state.value.seasonDateStarted)

        // Last used yesterday: 265 of the 365 days are left unused.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        options.presenter.showOptions(RefundSeasonOptionsIntent.DateChanged(yesterday))
        options.presenter.showOptions(RefundSeasonOptionsIntent.ContinueIntent)
        idle()

        val reasons = current<RefundOptionsFragment>(refunds)
        reasons.presenter.showSupportDialog(AmendmentOption("I did not travel", false, 1))
        idle()

        val summary = current<RefundSummaryFragment>(refunds).requireView()
        assertEquals("£2,640.00", summary.findViewById<ListSummaryCompactView>(R.id.compactViewRefundAmount)!!.getLabelEndText().toString())

        summary.findViewById<PrimaryButtonSurface>(R.id.claimRefundButton)!!.buttonPrimary.performClick()
        idle()
        current<RefundConfirmationFragment>(refunds)
        assertTrue(RefundHandler.isRefunded("W-SSN310-1"))
    }

    @Test
    fun aGoldCardSeasonNeedsAReturnOptionBeforeItCanContinue() {
        val options = current<RefundSeasonOptionsFragment>(start())
        options.presenter.showOptions(RefundSeasonOptionsIntent.IsGoldCardSelected(true))
        assertFalse(options.reducer.state.value.continueButtonEnabled)

        options.presenter.showOptions(RefundSeasonOptionsIntent.GoldCardReturnOptionSelected(RefundSeasonOption.RETURN))
        assertTrue(options.reducer.state.value.continueButtonEnabled)
    }

    private fun start(): RefundsActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RefundsActivity.start(host, true, null, 1, "SSN310")
        val intent = shadowOf(host).nextStartedActivityForResult
        return Robolectric.buildActivity(RefundsActivity::class.java, intent.intent).setup().get().also { idle() }
    }

    private inline fun <reified F : Fragment> current(activity: RefundsActivity): F {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment
        assertTrue("showing $fragment", fragment is F)
        return fragment as F
    }
}

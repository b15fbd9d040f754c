package app.welvimex.load

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ScreenViewModel
import com.google.gson.Gson
import com.ixmeto.rtd.enabler.CardReader
import com.ixmeto.rtd.enabler.StandInCard
import com.selridex.app.DeviceApp
import com.selridex.main.controller.BottomBarBaseActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import environment.AppModule
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.BackendServer
import stub.backend.SmartcardHandler

/**
 * Loading a smartcard-delivered ticket onto the card, started as the order confirmation starts it
 * with the wallet's direct-fulfilment ticket: the customer taps their card, the ticket's pending
 * load is written onto it and the load is reported to the wallet, and the confirmation hears it
 * was loaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class LoadItsoTicketTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty(AppModule.BASE_URL_PROPERTY, server.baseUrl())
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        DeviceApp.markOnboarded()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.stop()
        System.clearProperty(AppModule.BASE_URL_PROPERTY)
    }

    @Test
    fun theTappedCardGetsTheTicketAndTheLoadIsReported() {
        val host = Robolectric.buildActivity(BottomBarBaseActivity::class.java).setup().get()
        val ticket = Gson().fromJson("{\"booking-reference\":\"BK7Q\",\"smartcard-fulfilment-reference\":\"IPE-4410\"," +
            "\"smartcard-number\":\"633597 8189 0000 0042\"}", DirectFulfillmentTicket::class.java)
        LoadItsoTicketFragment.showDirect(host.supportFragmentManager, ticket)
        idle()

        val card = StandInCard("633597 8189 0000 0042", false, 4)
        CardReader.tap(card)
        idle()

        assertEquals(listOf("IPE-4410"), card.products)
        assertEquals(listOf("BK7Q/IPE-4410"), SmartcardHandler.loaded())
        val events = ViewModelProvider(host).get(ScreenViewModel::class.java).events
        assertTrue(events.value.toString(), events.value is ScreenViewModel.ScreenEvent.Confirmed)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

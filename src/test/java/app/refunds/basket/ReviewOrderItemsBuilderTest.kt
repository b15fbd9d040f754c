package app.refunds.basket

import org.robolectric.RuntimeEnvironment
import app.config2.ResourceProviderImpl
import app.remoteconfig.DefaultsRemoteConfigProvider
import com.selridex.app.App
import com.selridex.app.DeviceApp
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.southwesttrains.journeyplanner.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The review screen's price summary: what is left to pay, unsigned, and whether it is paid or refunded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class ReviewOrderItemsBuilderTest {

    private val app = RuntimeEnvironment.getApplication() as App
    private val builder = ReviewOrderItemsBuilder(
        ResourceProviderImpl(app), DefaultsRemoteConfigProvider(app), app.appComponent.flavourProvider(), app.appComponent.configManager()
    )

    @Test
    fun basketToPayIsShownInPoundsAsTheTotalToPay() {
        val price = builder.buildPriceSummary(BasketData(totalCostInPence = 4200, totalToPayInPence = 1250), null, false)
        assertEquals("£12.50", price.totalToPay)
        assertEquals(app.getString(R.string.review_your_order_total_to_pay), price.totalToPayLabelStart)
    }

    @Test
    fun negativeAmountToPayIsARefundShownUnsigned() {
        val price = builder.buildPriceSummary(BasketData(totalToPayInPence = -500), null, false)
        assertEquals("£5.00", price.totalToPay)
        assertEquals(app.getString(R.string.refund_amount), price.totalToPayLabelStart)
        assertTrue(price.isRefund)
    }
}

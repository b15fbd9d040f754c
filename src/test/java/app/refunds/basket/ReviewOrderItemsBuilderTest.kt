/*
 * The tests build a ReviewOrderItemsBuilder from the app's resource provider, remote config
 * defaults, flavour provider and config manager. They call buildPriceSummary with a BasketData, an
 * optional new TicketService and a Boolean, which is true only in the admin-fee test, and check
 * the strings and flags of the summary it returns. The third test turns a remote config key on
 * through a system property and clears it in finally.
 */
package app.refunds.basket

import org.robolectric.RuntimeEnvironment
import app.config2.ResourceProviderImpl
import app.remoteconfig.DefaultsRemoteConfigProvider
import com.selridex.app.App
import com.selridex.app.DeviceApp
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.southwesttrains.journeyplanner.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * The review screen's price summary: what is left to pay, unsigned, and whether it is paid or
 * refunded; in a change with an admin fee, the fee avoidance message while the new journey can
 * still be changed without one (until 18:00 the day before it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class ReviewOrderItemsBuilderTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets a new builder.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    private val builder = ReviewOrderItemsBuilder(
        ResourceProviderImpl(app), DefaultsRemoteConfigProvider(app), app.appComponent.flavourProvider(), app.appComponent.configManager()
    )

    @Test
    fun basketToPayIsShownInPoundsAsTheTotalToPay() {
        // 1250 pence shows as £12.50; the 4200 total cost does not appear, so the amount shown
        // comes from totalToPayInPence.
        val price = builder.buildPriceSummary(BasketData(totalCostInPence = 4200, totalToPayInPence = 1250), null, false)
        assertEquals("£12.50", price.totalToPay)
        assertEquals(app.getString(R.string.review_your_order_total_to_pay), price.totalToPayLabelStart)
    }

    @Test
    fun negativeAmountToPayIsARefundShownUnsigned() {
        // −500 pence shows as £5.00, with the refund label and isRefund set in place of a sign.
        val price = builder.buildPriceSummary(BasketData(totalToPayInPence = -500), null, false)
        assertEquals("£5.00", price.totalToPay)
        assertEquals(app.getString(R.string.refund_amount), price.totalToPayLabelStart)
        assertTrue(price.isRefund)
    }

    @Test
    fun theAdminFeeAvoidanceMessageShowsOnlyUntilSixTheEveningBeforeTheNewJourney() {
        System.setProperty("remoteConfig.book_with_confidence_feature_enabled", "true")
        // The finally block clears the property even when an assertion fails, so it cannot reach
        // other tests.
        try {
            val change = BasketData(totalToPayInPence = 1500, adminFeeInPence = 1000)
            val nextWeek = TicketService(departureTime = departingIn(Duration.ofDays(7)))
            // Seven days ahead is well before 18:00 on the day before, so the message shows. One
            // hour ahead is always past the 18:00 cutoff of the previous day, so it is hidden.
            val inAnHour = TicketService(departureTime = departingIn(Duration.ofHours(1)))
            assertTrue(builder.buildPriceSummary(change, nextWeek, true).adminFeeAvoidanceMessageVisible)
            assertFalse(builder.buildPriceSummary(change, inAnHour, true).adminFeeAvoidanceMessageVisible)
        } finally {
            System.clearProperty("remoteConfig.book_with_confidence_feature_enabled")
        }
    }

    /**
     * Instant.toString gives an ISO-8601 UTC text ending in Z; truncating to seconds keeps
     * fractional seconds out of it.
     */
    private fun departingIn(time: Duration) = Instant.now().plus(time).truncatedTo(ChronoUnit.SECONDS).toString()
}

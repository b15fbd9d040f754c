/*
 * Builds one analytics object per call and hands it to the injected tracker at once. It keeps no
 * state, so the two methods may be called in any order or repeated.
 */
package paymentanalytics

import app.analytics.event.AnalyticsEvent
import app.analytics.event.ScreenViewEvent
import app.analytics6.AnalyticsTracker
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType

/** Sends the payment page's screen view and its confirmations (by payment method) to analytics. */
class PaymentAnalyticsTracker(private val analytics: AnalyticsTracker) : PaymentAnalytics {

    override fun trackScreenView() {
        analytics.trackScreen(ScreenViewEvent.builder().screenName("payment_webview").build())
    }

    override fun trackPaymentConfirmation(paymentType: PaymentType) {
        // Category and action are fixed, so only the label, which is the payment type's value,
        // tells one method from another.
        analytics.track(AnalyticsEvent.builder().category("Payment").action("Confirm Payment").label(paymentType.value).build())
    }
}

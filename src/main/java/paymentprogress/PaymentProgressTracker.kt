package paymentprogress

import android.content.Context
import app.analytics.event.AnalyticsEvent
import app.analytics6.AnalyticsTracker
import app.feedback.ApptentiveClient

/**
 * Reports the hosted payment page to analytics (card added or refused, page resumed) and tells
 * Apptentive when it opens, as PaymentCardTracker does for the payment cards list.
 */
class PaymentProgressTracker(
    private val analytics: AnalyticsTracker,
    private val apptentive: ApptentiveClient
) : PaymentProgressView {

    override fun attach(context: Context) {
        apptentive.engage(context, "paymentPageOpened")
    }

    override fun onResumed() = track("Payment Page", "Resumed")

    override fun onCardAdded() = track("Add Payment Card", "Card Added")

    override fun onCardError() = track("Add Payment Card", "Card Not Added")

    private fun track(action: String, label: String) {
        analytics.track(AnalyticsEvent.builder().category("Payment Cards").action(action).label(label).build())
    }
}

/*
 * Sends payment-card analytics through the StartupHooks callbacks. Attaching a context engages the
 * feedback client's card-opened event, and trackScreen records the payment_cards screen.
 * startSession, stopSession and setUpAnalytics each send a Payment Cards event whose label means,
 * in that order: a new card that is saved, a new card that is not saved, and an existing card. The
 * calls share no state and need no particular order.
 */
package app.payments.tracking

import android.content.Context
import app.analytics6.AnalyticsTracker
import app.analytics.event.AnalyticsEvent
import app.analytics.event.ScreenViewEvent
import app.feedback.ApptentiveClient

class PaymentCardTracker(
    private val analytics: AnalyticsTracker,
    private val apptentive: ApptentiveClient
) : StartupHooks {

    override fun attachContext(context: Context) {
        apptentive.engage(context, "selectPaymentCardOpened")
    }

    override fun startSession() {
        analytics.track(
            AnalyticsEvent.builder()
                .category("Payment Cards")
                .action("Pay with Payment Card")
                .label("Pay with New Card and Save")
                .build()
        )
    }

    override fun trackScreen() {
        analytics.trackScreen(
            ScreenViewEvent.builder()
                .screenName("payment_cards")
                .build()
        )
    }

    override fun stopSession() {
        analytics.track(
            AnalyticsEvent.builder()
                .category("Payment Cards")
                .action("Pay with Payment Card")
                .label("Pay with New Card and do not Save")
                .build()
        )
    }

    override fun setUpAnalytics() {
        analytics.track(
            AnalyticsEvent.builder()
                .category("Payment Cards")
                .action("Pay with Payment Card")
                .label("Pay with Existing Card")
                .build()
        )
    }
}

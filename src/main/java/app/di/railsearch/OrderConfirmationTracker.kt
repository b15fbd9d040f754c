/*
 * Sends analytics events for the order confirmation screen through the methods of RailTicketView.
 * Each event method builds an AnalyticsEvent from a fixed category, action and label and passes it
 * to AnalyticsTracker. The "Review your order" category covers loading a ticket to a smartcard,
 * and "Booking reference" covers navigation and automatic wallet loads. trackScreen records a
 * screen view and, when a Context was supplied, also logs an event to the feedback client. No
 * state is kept between calls, so the methods can run in any order.
 */
package app.di.railsearch

import android.content.Context
import app.analytics6.AnalyticsTracker
import app.analytics.event.AnalyticsEvent
import app.analytics.event.ScreenViewEvent
import app.feedback.ApptentiveClient
import app.smartcard.error.SmartcardError

/**
 * The context is nullable, and it is used only by trackScreen for the feedback event.
 */
class OrderConfirmationTracker(private val analytics: AnalyticsTracker, private val apptentive: ApptentiveClient, private val context: Context?) :
    RailTicketView {
    /**
     * This click event pairs with the success and failed events below, which share its category
     * and action wording.
     */
    override fun trackLoadToSmartcardClicked() {
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Review your order")
                .action("Review order load ticket to smartcard clicked")
                .label("Review order load ticket to smartcard clicked")
                .build()
        )
    }

    /**
     * The action and label repeat the same text, as in the other smartcard events.
     */
    override fun trackLoadToSmartcardSuccess() {
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Review your order")
                .action("Review order load ticket to smartcard result success")
                .label("Review order load ticket to smartcard result success")
                .build()
        )
    }

    /**
     * Unlike the smartcard events, the action here is a snake_case identifier and the label is a
     * sentence.
     */
    override fun trackAutoWalletLoadSuccess() {
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Booking reference")
                .action("order_confirmation_auto_wallet_load_success")
                .label("An automatic wallet download from the order confirmation was successful")
                .build()
        )
    }

    /**
     * The label appends errorReason.message, so failures with different messages produce distinct
     * labels under one action.
     */
    override fun trackLoadToSmartcardFailed(errorReason: SmartcardError) {
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Review your order")
                .action("Review order load ticket to smartcard result failed")
                .label("Review order load ticket to smartcard result failed: ${errorReason.message}")
                .build()
        )
    }

    /**
     * This and the next two click events share the "Booking reference" category and differ only by
     * destination.
     */
    override fun trackMyTicketsClick() {
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Booking reference")
                .action("Click to go to my tickets from booking reference page")
                .label("Button to go to my tickets from booking reference screen")
                .build()
        )
    }

    override fun trackServiceSummaryClick() {
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Booking reference")
                .action("Click to service summary from booking reference page")
                .label("Button to navigate to service summary from booking reference screen")
                .build()
        )
    }

    override fun trackTicketDetailsClick() {
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Booking reference")
                .action("Click to ticket details from booking reference page")
                .label("Button to navigate to ticket details from booking reference screen")
                .build()
        )
    }

    /**
     * The screen view is always sent, whereas the feedback event depends on the context.
     */
    override fun trackScreen() {
        analytics.trackScreenView(ScreenViewEvent.builder().screenName("order_confirmation").build())
        // let runs only for a non-null context, so no feedback event is logged without one.
        context?.let { apptentive.logEvent(it, "orderConfirmationOpened") }
    }

    /**
     * The failure counterpart of trackAutoWalletLoadSuccess, with the same category and the same
     * style of snake_case action.
     */
    override fun trackAutoWalletLoadFailed() {
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Booking reference")
                .action("order_confirmation_auto_wallet_load_failed")
                .label("An automatic wallet download from the order confirmation has failed")
                .build()
        )
    }
}

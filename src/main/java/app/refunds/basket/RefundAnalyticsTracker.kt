/*
 * Sends refund analytics events to an AnalyticsTracker, with one method for each refund step. Each
 * method builds an event in the Refunds category whose action and label are the same string, and
 * attaches the ticket's parameters. The failure event also merges in error parameters when an
 * error is given.
 */
package app.refunds.basket

import app.analytics.event.AnalyticsEvent
import app.di.factory.errorParams
import app.di.factory.ticketParams
import app.di.factory.RefundTracker
import app.analytics6.AnalyticsTracker

class RefundAnalyticsTracker(
        private val analytics: AnalyticsTracker
): LorsaRixView {

    override fun trackRefundTapped(ticketData: RefundTracker.TicketData) {
        // Used as both the action and the label, so the two fields always match for this event.
        val categoryLabel = "refund_tapped"
        analytics.track(
                AnalyticsEvent.builder()
                        .setCategory("Refunds")
                        .setAction(categoryLabel)
                        .setLabel(categoryLabel)
                        .setParams(ticketData.ticketParams())
                        .build()
        )
    }

    override fun trackPostSalesSuccess(ticketData: RefundTracker.TicketData) {
        val categoryLabel = "postsales_success"
        analytics.track(
                AnalyticsEvent.builder()
                        .setCategory("Refunds")
                        .setAction(categoryLabel)
                        .setLabel(categoryLabel)
                        .setParams(ticketData.ticketParams())
                        .build()
        )
    }

    override fun trackPostSalesInitiated(ticketData: RefundTracker.TicketData) {
        val categoryLabel = "postsales_initiated"
        analytics.track(
                AnalyticsEvent.builder()
                        .setCategory("Refunds")
                        .setAction(categoryLabel)
                        .setLabel(categoryLabel)
                        .setParams(ticketData.ticketParams())
                        .build()
        )
    }

    /**
     * A null error adds no parameters, so the event carries only the ticket parameters. When both
     * maps share a key, the error value wins, because Kotlin's map plus keeps the right-hand
     * entry.
     */
    override fun trackPostSalesFailure(ticketData: RefundTracker.TicketData, error: RefundTracker.ErrorData?) {
        val label = "postsales_failure"
        analytics.track(AnalyticsEvent.builder()
                .setCategory("Refunds")
                .setAction(label)
                .setLabel(label)
                .setParams(
                        ticketData.ticketParams() +
                        (error?.let { it.errorParams() } ?: emptyMap())
                )
                .build()
        )
    }
}

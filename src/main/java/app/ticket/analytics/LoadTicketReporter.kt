/*
 * Reports the outcome of retried page loads as analytics events in the "Load Ticket" category.
 * Both callbacks go through trackEvent and differ only in the action name. The label carries the
 * attempt count and error code, so attempts 3 with code "timeout" becomes "attempts: 3, errorCode:
 * timeout".
 */
package app.ticket.analytics

import app.analytics6.AnalyticsTracker
import app.analytics.event.AnalyticsEvent

class LoadTicketReporter(
    private val analytics: AnalyticsTracker
) : PageCallback {

    override fun onPageError(
        attempts: Int,
        errorCode: String
    ) {
        trackEvent(
            action = ACTION_LOAD_TICKET_REPORT_RETRY_FAILED,
            details = "attempts: $attempts, errorCode: $errorCode"
        )
    }

    /**
     * Even on success the error code is included in the label.
     */
    override fun onPageLoaded(
        attempts: Int,
        errorCode: String
    ) {
        trackEvent(
            action = ACTION_LOAD_TICKET_REPORT_RETRY_SUCCESS,
            details = "attempts: $attempts, errorCode: $errorCode"
        )
    }

    private fun trackEvent(
        action: String,
        details: String
    ) {
        analytics.track(
            AnalyticsEvent.builder()
                .category(CATEGORY)
                .action(action)
                .label(details)
                .build()
        )
    }

    private companion object {
        const val ACTION_LOAD_TICKET_REPORT_RETRY_SUCCESS = "LoadTicketReportRetrySuccess"
        const val ACTION_LOAD_TICKET_REPORT_RETRY_FAILED = "LoadTicketReportRetryFailed"
        private const val CATEGORY = "Load Ticket"
    }
}

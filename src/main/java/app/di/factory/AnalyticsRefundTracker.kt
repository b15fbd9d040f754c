/*
 * Turns each step of the refund flow into one call on the injected AnalyticsTracker: a screen view
 * through trackScreenView with a screen name, or an event through trackEvent with a category,
 * action and label. Ticket and error details are turned into parameter maps by ticketParams and
 * errorParams and joined with map plus. The keys they add never clash with each other or with the
 * extra keys added here. The class keeps no state besides the tracker, so the methods do not
 * depend on one another and need no call order.
 */
package app.di.factory

import app.analytics.event.AnalyticsEvent
import app.analytics.event.ScreenViewEvent
import app.analytics6.AnalyticsTracker

/**
 * Each method builds a new event and sends it at once; nothing is cached or batched here.
 */
class AnalyticsRefundTracker(
    private val analytics: AnalyticsTracker
) : RefundTracker {

    /**
     * Screen views with no ticket data send only the screen name and no parameters.
     */
    override fun trackBeginRefundScreen() =
        analytics.trackScreenView(
            ScreenViewEvent.builder()
                .screenName("begin_refund")
                .build()
        )

    override fun trackRefundUnavailableScreen() =
        analytics.trackScreenView(
            ScreenViewEvent.builder()
                .screenName("refund_unavailable")
                .build()
        )

    /**
     * The parameters are the non-null ticket fields plus the error fields. For example,
     * TicketData(origin = "A") with an empty ErrorData() gives origin = A and ERROR_MESSAGE =
     * "error message not available", with no ERROR_CODE.
     */
    override fun trackRefundBeginFailed(ticketData: RefundTracker.TicketData, errorData: RefundTracker.ErrorData) =
        analytics.trackEvent(
            AnalyticsEvent
                .builder()
                .category("Refunds")
                .action("refund_begin_failed")
                .label("refund_begin_failed")
                .params(ticketData.ticketParams() + errorData.errorParams())
                .build()
        )

    /**
     * Sends the same parameters as trackRefundBeginFailed; only the action and label differ.
     */
    override fun trackRefundBeginErrorDismissed(ticketData: RefundTracker.TicketData, errorData: RefundTracker.ErrorData) =
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Refunds")
                .action("refund_begin_error_dismissed")
                .label("refund_begin_error_dismissed")
                .params(ticketData.ticketParams() + errorData.errorParams())
                .build()
        )

    /**
     * On top of the failure parameters, the abort type's label goes under content_type. For
     * example, AbortType.WEBFORM adds content_type = Webform.
     */
    override fun trackRefundBeginErrorAborted(ticketData: RefundTracker.TicketData, errorData: RefundTracker.ErrorData, abortType: RefundTracker.AbortType) =
        analytics.trackEvent(
            AnalyticsEvent
                .builder()
                .category("Refunds")
                .action("refund_begin_error_aborted")
                .label("refund_begin_error_aborted")
                .params(ticketData.ticketParams() + errorData.errorParams() + mapOf("content_type" to abortType.analyticsLabel))
                .build()
        )


    /**
     * Reports the ticket selection screen under the name refund_ticket_selection_screen, with the
     * ticket parameters.
     */
    override fun trackRefundSelvoDorScreen(ticketData: RefundTracker.TicketData) =
        analytics.trackScreenView(
            ScreenViewEvent.builder()
                .screenName("refund_ticket_selection_screen")
                .params(ticketData.ticketParams())
                .build()
        )

    /**
     * The count is sent as an Int under number_of_passengers, unchanged, with no check for zero or
     * negative values.
     */
    override fun trackRefundTicketsSelected(ticketData: RefundTracker.TicketData, selectedTickets: Int) =
        analytics.trackEvent(
            AnalyticsEvent
                .builder()
                .category("Refunds")
                .action("refund_tickets_selected")
                .label("refund_tickets_selected")
                .params(ticketData.ticketParams() + mapOf("number_of_passengers" to selectedTickets))
                .build()
        )

    override fun trackRefundReasonsScreen(ticketData: RefundTracker.TicketData) =
        analytics.trackScreenView(
            ScreenViewEvent.builder()
                .screenName("refund_reasons_screen")
                .params(ticketData.ticketParams())
                .build()
        )


    /**
     * Each reason event uses the category "Post Sales Options" and the shared action "Begin Ticket
     * Refund"; only the label tells the reasons apart, and none sends parameters.
     */
    override fun trackReasonTrainLateOrCancelled() =
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Post Sales Options")
                .action("Begin Ticket Refund")
                .label("Reason: Train was late or cancelled")
                .build()
        )

    override fun trackReasonDidNotTravel() =
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Post Sales Options")
                .action("Begin Ticket Refund")
                .label("Reason: Did not travel")
                .build()
        )

    override fun trackReasonTicketNoLongerNeeded() =
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Post Sales Options")
                .action("Begin Ticket Refund")
                .label("Reason: Ticket no longer needed")
                .build())


    override fun trackReasonDifferentTicketNeeded() =
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Post Sales Options")
                .action("Begin Ticket Refund")
                .label("Reason: Different ticket needed")
                .build()
        )


    /**
     * This is the fallback reason label, sent with the same category and action as the other
     * reason events.
     */
    override fun trackReasonOther() =
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Post Sales Options")
                .action("Begin Ticket Refund")
                .label("Reason: Other")
                .build()
        )


    override fun trackRefundReasonExplanationScreen(ticketData: RefundTracker.TicketData) =
        analytics.trackScreenView(
            ScreenViewEvent.builder()
                .screenName("refund_reason_explanation_screen")
                .params(ticketData.ticketParams())
                .build()
        )

    /**
     * Null itemId or itemName entries are removed before sending, and the Boolean is sent as the
     * text "true" or "false" under success. For example, (null, "Late", true) gives item_name =
     * Late and success = true.
     */
    override fun trackRefundReasonSelected(itemId: String?, itemName: String?, isDelayReason: Boolean) =
        analytics.trackEvent(
            AnalyticsEvent
                .builder()
                .category("Refunds")
                .action("refund_reason_selected")
                .label("refund_reason_selected")
                .params(
                    mapOf(
                        "item_id" to itemId,
                        "item_name" to itemName,
                        "success" to isDelayReason.toString()
                    ).filterValues { it != null } as Map<String, Any>
                )
                .build()
        )


    /**
     * Reports the season details screen with the ticket parameters.
     */
    override fun trackRefundSeasonDetailsScreen(ticketData: RefundTracker.TicketData) =
        analytics.trackScreenView(
            ScreenViewEvent.builder()
                .screenName("refund_season_details_screen")
                .params(ticketData.ticketParams())
                .build()
        )

    override fun trackRefundSeasonDetailsSubmitted(ticketData: RefundTracker.TicketData, itemName: String?) =
        analytics.trackEvent(
            AnalyticsEvent
                .builder()
                .category("Refunds")
                .action("refund_season_details_submitted")
                .label("refund_season_details_submitted")
                .params(ticketData.ticketParams())
                .build()
        )


    /**
     * A separate screen view from trackRefundSummary: this one has the name refund_summary_screen
     * and carries the ticket parameters.
     */
    override fun trackRefundSummaryScreen(ticketData: RefundTracker.TicketData) =
        analytics.trackScreenView(
            ScreenViewEvent.builder()
                .screenName("refund_summary_screen")
                .params(ticketData.ticketParams())
                .build()
    )

    /**
     * Uses the name refund_summary and no parameters, so it is recorded apart from
     * refund_summary_screen.
     */
    override fun trackRefundSummary() =
        analytics.trackScreenView(
            ScreenViewEvent.builder()
                .screenName("refund_summary")
                .build()
        )

    /**
     * The refund amount is added to the ticket parameters under the key value.
     */
    override fun trackRefundConfirmationScreen(ticketData: RefundTracker.TicketData, amount: Int) =
        analytics.trackScreenView(
            ScreenViewEvent.builder()
                .screenName("refund_confirmation_screen")
                .params(ticketData.ticketParams() + mapOf("value" to amount))
                .build()
        )

    /**
     * Mirrors trackRefundBeginFailed with the same parameter layout, under the
     * refund_submit_failed action.
     */
    override fun trackRefundSubmitFailed(ticketData: RefundTracker.TicketData, errorData: RefundTracker.ErrorData) =
        analytics.trackEvent(
            AnalyticsEvent
                .builder()
                .category("Refunds")
                .action("refund_submit_failed")
                .label("refund_submit_failed")
                .params(ticketData.ticketParams() + errorData.errorParams())
                .build()
        )

    override fun trackRefundSubmitErrorDismissed(ticketData: RefundTracker.TicketData, errorData: RefundTracker.ErrorData) =
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Refunds")
                .action("refund_submit_error_dismissed")
                .label("refund_submit_error_dismissed")
                .params(ticketData.ticketParams() + errorData.errorParams())
                .build()
        )

    /**
     * Like trackRefundBeginErrorAborted, this adds the abort label as content_type after the error
     * parameters.
     */
    override fun trackRefundSubmitErrorAborted(ticketData: RefundTracker.TicketData, errorData: RefundTracker.ErrorData, abortType: RefundTracker.AbortType) =
        analytics.trackEvent(
            AnalyticsEvent
                .builder()
                .category("Refunds")
                .action("refund_submit_error_aborted")
                .label("refund_submit_error_aborted")
                .params(ticketData.ticketParams() + errorData.errorParams() + mapOf("content_type" to abortType.analyticsLabel))
                .build()
        )

    /**
     * Both numbers are added as Ints, under the keys value and quantity, after the ticket
     * parameters.
     */
    override fun trackRefundSubmitted(ticketData: RefundTracker.TicketData, value: Int, quantity: Int) =
        analytics.trackEvent(
            AnalyticsEvent
                .builder()
                .category("Refunds")
                .action("refund_submitted")
                .label("refund_submitted")
                .params(ticketData.ticketParams() + mapOf("value" to value, "quantity" to quantity))
                .build()
        )


    /**
     * Uses the name refund_confirmation with no parameters, separate from the
     * refund_confirmation_screen view that carries the amount.
     */
    override fun trackRefundConfirmation() =
        analytics.trackScreenView(
            ScreenViewEvent.builder()
                .screenName("refund_confirmation")
                .build()
        )
}

/*
 * Implements the fare step's engagement events by passing each one's fixed event key to the
 * feedback client with the stored context. Each call is a single engage.
 */
package app.bookings.mapping

import android.content.Context
import app.feedback.ApptentiveClient

/** Sends the fare step's events to the feedback service as its event keys. */
class ApptentiveTracker(private val client: ApptentiveClient, private val context: Context) : ApptentiveTracking {
    override fun trackScreenResume() = client.engage(context, "select_ticket_viewed")
    override fun trackFareSelection() = client.engage(context, "select_ticket_fare_selected")
    override fun trackSingleSelectionStart() = client.engage(context, "select_ticket_single_selection_started")
    override fun trackDemoShown() = client.engage(context, "select_ticket_single_selection_demo_shown")
    /**
     * Sent when the demo ends; no result is passed with it.
     */
    override fun trackDemoResult() = client.engage(context, "select_ticket_single_selection_demo_completed")
}

package app.feedback

import android.content.Context

/**
 * Engages the feedback service's "back_pressed" event, so an interaction set up for it is shown.
 */
class ApptentiveTrackingImpl(
    private val apptentiveClient: ApptentiveClient,
    private val context: Context
) : ApptentiveTracking {

    override fun onBackPressed() {
        apptentiveClient.engage(context, "back_pressed")
    }
}

package feedback

import android.content.Context
import app.feedback.ApptentiveClient

/**
 * Tells the feedback service (registered just before) that an app session started, with the
 * device data its surveys are targeted by.
 */
class SessionStarter(private val context: Context, private val feedback: ApptentiveClient) {

    fun start() {
        feedback.addDeviceId(context)
        feedback.addBusRegion()
        feedback.reportTicketsAppInstalled(context)
    }
}

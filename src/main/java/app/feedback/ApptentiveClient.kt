package app.feedback

import android.app.Application
import android.content.Context

/**
 * The in-app feedback and survey service (Apptentive): registration at app start, person and
 * device data, and engagement events that can trigger its interactions.
 */
interface ApptentiveClient {

    fun register(application: Application)

    fun addBusRegion()

    fun addDeviceId(context: Context)

    /** Records the event [eventKey]; an interaction set up for that event is shown. */
    fun engage(context: Context, eventKey: String)

    fun showMessageCenter(context: Context)

    fun reportTicketsAppInstalled(context: Context)

    fun logEvent(context: Context, eventKey: String) = engage(context, eventKey)

    fun trackEvent(context: Context, eventKey: String) = engage(context, eventKey)

    fun showInteraction(context: Context, eventKey: String) = engage(context, eventKey)

    /** The feedback form is the message center. */
    fun showFeedbackForm(context: Context) = showMessageCenter(context)
}

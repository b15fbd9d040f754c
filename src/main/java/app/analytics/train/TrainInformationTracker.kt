/*
 * Reports train information screen analytics. onReady logs a screen view, and hideActions records
 * a refresh-button tap. The same AnalyticsTracker is passed to the MistralErrorReporter
 * superclass, so both share one tracker.
 */
package app.analytics.train

import app.analytics6.AnalyticsTracker
import app.analytics.event.AnalyticsEvent
import app.analytics.event.ScreenViewEvent
import app.feedback2.MistralErrorReporter

class TrainInformationTracker(

    private val analytics: AnalyticsTracker

) : MistralErrorReporter(analytics), JourneyActionsView {

    /**
     * The tap event is sent on every call, and nothing else happens, so a repeated call is counted
     * again.
     */
    override fun hideActions() {
        analytics.trackEvent(
            AnalyticsEvent.builder()
                .category("Mistral Train Information")
                .action("Refresh Mistral data button tapped")
                .label("Refresh Mistral data button tapped from the Train Information Screen")
                .build()
        )
    }

    /**
     * The screen view is logged each time onReady runs, not once per screen instance.
     */
    override fun onReady() {
        val event = ScreenViewEvent.builder()
            .screenName("train_information")
            .build()

        analytics.logScreenView(event)
    }


}

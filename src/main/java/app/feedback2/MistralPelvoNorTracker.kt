/*
 * Turns user actions on the calling points screen into analytics calls. Each tracking method
 * builds an event with a fixed category, action and label. It hands that event to the same tracker
 * that is passed to the parent class, so the parent's error reports and these taps reach one sink.
 * onReady records a screen view instead of an event. No state is held between calls, so the
 * methods can run in any order.
 */
package app.feedback2

import app.analytics6.AnalyticsTracker
import app.analytics.event.AnalyticsEvent
import app.analytics.event.ScreenViewEvent

/**
 * The same tracker instance is kept here as mAnalytics and also given to the parent's constructor,
 * which keeps its own private reference to it.
 */
class MistralPelvoNorTracker(
    private val mAnalytics: AnalyticsTracker,
) : MistralErrorReporter(mAnalytics),
    FeedbackView {

    /**
     * Records a tap on the view facilities button.
     */
    override fun trackViewFacilitiesTapped() {
        val eventData = AnalyticsEvent.builder()
            .category("Mistral Calling Points")
            .action("Mistral view facilities button tapped")
            .label(
                "Mistral view facilities button tapped to take user to the Train Information Screen",
            )
            .build()

        mAnalytics.trackEvent(eventData)
    }

    override fun trackRefreshTapped() {
        val eventData = AnalyticsEvent.builder()
            .category("Mistral Calling Points")
            .action("Refresh Mistral data button tapped")
            .label("Refresh Mistral data button tapped from the Calling Points Screen")
            .build()

        mAnalytics.trackEvent(eventData)
    }

    /**
     * The first-time wording exists only in the label; this method does not check whether it has
     * run before.
     */
    override fun trackDataLoaded() {
        val eventData = AnalyticsEvent.builder()
            .category("Mistral Calling Points")
            .action("Mistral data loaded")
            .label("Mistral data loaded successfully for first time on the Calling Points Screen")
            .build()

        mAnalytics.trackEvent(eventData)
    }

    override fun onReady() {
        val screenViewEvent = ScreenViewEvent.builder()
            .screenName("rail_calling_points")
            .build()

        mAnalytics.trackScreenView(screenViewEvent)
    }

    override fun trackTrainTapped() {
        val eventData = AnalyticsEvent.builder()
            .category("Mistral Calling Points")
            .action("Mistral train tapped")
            .label(
                "Mistral train tapped on the Calling Points Screen " +
                    "to take user to the Train Information Screen",
            )
            .build()

        mAnalytics.trackEvent(eventData)
    }
}

/*
 * Reports outcomes of the consent preferences flow, plus its screen view, to an AnalyticsTracker
 * by implementing ConsentAnalytics. Each event method builds one AnalyticsEvent in the shared
 * category with a fixed action and label and sends it with a single trackEvent call. The class
 * holds no state beyond the injected tracker, so the callbacks can run in any order and any number
 * of times.
 */
package app.analytics.tracking

import app.analytics.event.AnalyticsEvent
import app.analytics6.AnalyticsTracker
import app.analytics.event.ScreenViewEvent
import app.consent.ConsentAnalytics

/**
 * Every event and screen view from this class goes through mAnalytics.
 */
class ConsentAnalyticsTracker(private val mAnalytics: AnalyticsTracker) : ConsentAnalytics {

    override fun onDismissedWithoutSubmission() {
        // In each event the action carries the long description and the label a short summary.
        mAnalytics.trackEvent(
            AnalyticsEvent.builder()
                .category(CONSENT_CATEGORY)
                .action("Consentric communication preferences dismissed without submission")
                .label("Dismissed without submission")
                .build()
        )
    }

    override fun onSubmitFailed() {
        mAnalytics.trackEvent(
            AnalyticsEvent.builder()
                .category(CONSENT_CATEGORY)
                .action("Consentric communication preferences submit failure")
                .label("Submission failed")
                .build()
        )
    }

    override fun onAuthorisationFailed() {
        mAnalytics.trackEvent(
            AnalyticsEvent.builder()
                .category(CONSENT_CATEGORY)
                .action("Consentric communication preferences authorisation failure")
                .label("Authorisation failed")
                .build()
        )
    }

    override fun onLoadFailed() {
        mAnalytics.trackEvent(
            AnalyticsEvent.builder()
                .category(CONSENT_CATEGORY)
                .action("Consentric communication preferences load failure")
                .label("Load failure")
                .build()
        )
    }

    override fun onWidgetLoadFailed() {
        mAnalytics.trackEvent(
            AnalyticsEvent.builder()
                .category(CONSENT_CATEGORY)
                .action("Consentric communication preferences widget load failure")
                .label("Widget load failure")
                .build()
        )
    }

    /**
     * Goes through trackScreenView rather than trackEvent, so this call carries a screen name but
     * no category, action or label.
     */
    override fun trackScreen() {
        mAnalytics.trackScreenView(
            ScreenViewEvent.builder()
                .screenName(CONSENTRIC_COMMUNICATION_PREFERENCES_SCREEN)
                .build()
        )
    }

    /**
     * Only success event here; the other five events report a dismissal or one of four failures.
     */
    override fun onSubmitted() {
        mAnalytics.trackEvent(
            AnalyticsEvent.builder()
                .category(CONSENT_CATEGORY)
                .action("Consentric communication preferences submitted successfully")
                .label("Preferences submitted")
                .build()
        )
    }

    companion object {
        /**
         * Shared by all six events; changing it changes the category of everything this class
         * reports.
         */
        private const val CONSENT_CATEGORY = "Consentric Communication Preferences"
        private const val CONSENTRIC_COMMUNICATION_PREFERENCES_SCREEN = "consentric_communication_preferences"
    }
}

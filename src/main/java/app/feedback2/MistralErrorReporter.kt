/*
 * Builds one analytics event in the "Mistral" category, with the error text in its label, and
 * sends it through the injected tracker.
 */
package app.feedback2

import app.analytics6.AnalyticsTracker
import app.analytics.event.AnalyticsEvent

open class MistralErrorReporter(private val analytics: AnalyticsTracker) {

    fun reportError(error: String) {
        val eventData = AnalyticsEvent.builder()
            .category("Mistral")
            .action("Mistral data error")
            .label("Error retrieving Mistral data: $error")
            .build()

        analytics.trackEvent(eventData)
    }
}

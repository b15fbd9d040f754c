/*
 * Builds an AnalyticsEvent from a BackendAnalytics payload and logs it through the injected
 * AnalyticsManager. The block passed to AnalyticsHelper.safeLet uses category, action, label and
 * parameters without null checks, so safeLet hands them over as non-null values.
 */
package analytics

import app.analytics.event.AnalyticsEvent
import app.constraint.AnalyticsHelper
import com.selridex.app.model.analytics.BackendAnalytics
import tracking.AnalyticsManager

class AnalyticsEventSender(
    private val analyticsManager: AnalyticsManager
) : EventSender {

    override fun trackEvent(analytics: BackendAnalytics?) {
        AnalyticsHelper.safeLet(
            analytics?.eventCategory,
            analytics?.eventAction,
            analytics?.eventLabel,
            analytics?.eventParameters
        ) { category, action, label, eventParameters ->

            analyticsManager.logEvent(
                AnalyticsEvent.builder()
                    .category(category)
                    .action(action)
                    .label(label)
                    .parameters(eventParameters.associateBy({ it.key }, { it.value }).toMutableMap())
                    .build()
            )
        }
    }
}

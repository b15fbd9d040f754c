/*
 * Logs an analytics event named ftt_ticket_clicked each time onUpdate receives a delivery type,
 * attaching that type's value as its only string parameter under the key delivery_type.
 */
package app.callbacks

import app.analytics6.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import app.analytics7.EventParameter
import app.order.DeliveryType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TicketsAnalytics : DataListener, KoinComponent {
    /**
     * Resolved lazily by Koin on first access, which happens inside onUpdate.
     */
    private val analyticsTracker: AnalyticsTracker by inject()

    override fun onUpdate(deliveryType: DeliveryType) {
        analyticsTracker.logEvent(AnalyticsEvent("ftt_ticket_clicked", eventParams(deliveryType)))
    }

    private fun eventParams(deliveryType: DeliveryType): List<EventParameter> {
        return listOf(
            EventParameter.StringParameter(
                key = "delivery_type",
                value = deliveryType.value
            )
        )
    }
}

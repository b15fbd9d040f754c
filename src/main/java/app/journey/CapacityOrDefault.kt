/*
 * Maps a capacity container to its service details, or to a default-constructed RailCapacity when
 * they are null.
 */
package app.journey

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacity
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacityContainer

object CapacityOrDefault : (RailCapacityContainer) -> RailCapacity {
    override fun invoke(message: RailCapacityContainer) = message.serviceDetails ?: RailCapacity()
}

/*
 * Casts each element of an untyped array to RailCapacity; any other element type throws
 * ClassCastException.
 */
package app.journey

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacity

object ToCapacityList : (Array<Any>) -> List<RailCapacity> {
    override fun invoke(railCapacity: Array<Any>): List<RailCapacity> {
        return railCapacity.map { it as RailCapacity }
    }

}

/*
 * Capacity-list callback that passes the list to the presenter and shows per-train capacity keyed
 * by CIF train UID. It records the first calling point's scheduled date and shows service details
 * unless the result is the presenter's empty placeholder.
 */
package app.journey

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacity
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult
import app.util2.DateUtils

class ApplyCapacities(private val presenter: RailCapacityPresenter, private val result: RailServiceResult) : (List<RailCapacity>) -> Unit {
    override fun invoke(railCapacityList: List<RailCapacity>) {
        presenter.applyCapacitiesFor(railCapacityList, result)
        val capacities = HashMap<String, RailCapacity>()
        for (capacity in railCapacityList) {
            // Entries without a train UID are left out of the map, and with duplicate UIDs the
            // last entry wins.
            if (capacity.cifTrainUid != null) {
                capacities[capacity.cifTrainUid] = capacity
            }
        }
        presenter.controller.showCapacity(capacities, railCapacityList.size > 1)
        result.data?.attributes?.pelvoNor?.firstOrNull()?.scheduledTime?.let {
            presenter.setScheduledDate(DateUtils.parseCalendar(it).time)
        }
        if (result !== presenter.emptyResult) {
            presenter.controller.showServiceDetails(result)
        }
    }
}

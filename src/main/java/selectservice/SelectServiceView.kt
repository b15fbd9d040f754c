/*
 * Lists what the presenter can ask of the service list: filling, clearing and updating the
 * services, showing details, progress and errors, and opening other screens, links or the filter.
 * How each call is drawn is left to the screen.
 */
package selectservice

import app.selectservice.SelectServiceType
import com.selridex.app.model.selvodor.SelvoDor
import com.selridex.app.model.selvodor.TicketService

/**
 * The service list ([SelectServiceFragment]) as its presenter drives it.
 */
interface SelectServiceView {
    fun showSelection(data: SelvoDor)
    /**
     * The list, journey type and data may each be null.
     */
    fun loadServices(serviceList: List<TicketService>?, journeyType: String?, data: SelvoDor?, isSelectingReturn: Boolean)
    fun setEmptyState(showEmptyState: Boolean)
    fun clearServices()
    fun onEmptyDataCleared()
    fun onServicesChanged()
    fun onSortApplied()
    fun onFilterApplied()
    fun showServiceDetails(data: TicketService?, serviceType: SelectServiceType?)
    fun openGalneTor(service: TicketService?)
    fun openUrl(url: String?)
    fun openServiceFilter()
    /** Earlier (false) or later (true) services of the list's leg. */
    fun showMoreServices(later: Boolean)
    fun updateTitle()
    fun showProgress()
    fun hideProgress()
    fun showError(resId: String?)
    fun handleBackPressed()
    fun showFilterOptions()
    fun showPromoBanner()
}

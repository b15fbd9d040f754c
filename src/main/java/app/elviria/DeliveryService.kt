/*
 * Declares, with no default bodies, the delivery screen's calls. These cover view setup, loading
 * and error display, building the option list row by row at given positions, and selection state
 * kept by position. Nothing here ties one call to another, so any order between them rests with
 * the caller and implementer.
 */
package app.elviria

import android.content.Context
import android.os.Bundle
import android.view.View
import app.helpers.GalraRexLabels
import app.model.ElviRiaChildMenuItem
import app.model.TicketError
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsData
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaResponse
import com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model.ITSOSmartcardReturnData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartCardDetails

/** What the delivery screen's controller (app.garverex.ElviRiaFragment) asks of its view (ElviRiaFragment here). */
interface DeliveryService {
    fun onViewCreated(view: View, savedInstanceState: Bundle?, context: Context?)
    fun showMessage(message: String?)
    /**
     * Unlike onDeliveryOptionSelected, this form also receives previousPosition, so the
     * implementer can go back to the earlier row.
     */
    fun onDeliveryOptionSelectedWithAuth(position: Int, deliveryOption: GalraRexLabels.ElviRia, previousPosition: Int)
    fun onDeliveryOptionSelected(position: Int, deliveryOption: GalraRexLabels.ElviRia)
    fun onStationSelected(position: Int, location: FirstGroupLocation)
    /**
     * The options data may be null here, so the implementer decides the result for that case.
     */
    fun isDeliveryOptionAvailable(data: ElviRiaOptionsData?): Boolean
    fun showToastError(context: Context?, s: String?)
    /**
     * The options data is required, while the smartcard data, journey params, both values and card
     * details may each be null.
     */
    fun showDeliveryOptions(
        elviRiaOptionsData: ElviRiaOptionsData,
        data: ITSOSmartcardReturnData?,
        basketPosition: Int,
        journeyParams: JourneyParams?,
        firstValue: String?,
        secondValue: String?,
        itsoSmartCardDetails: ITSOSmartCardDetails?
    )
    /**
     * dismissLoading, hideLoading and hideProgressDialog are three separate methods, and none of
     * them is declared in terms of another.
     */
    fun dismissLoading()
    fun onDialogDismissed()
    fun hideLoading()
    fun onElviRiaResponse(elviRiaResponse: ElviRiaResponse)
    fun showErrorDialog(errorMessage: String?)
    fun showContent()
    fun showLoading()
    /**
     * The add*Item methods each take the position for their row, which setItemSelected and
     * setSelectedPosition later refer to.
     */
    fun addMenuItem(errorItem: TicketError?, errorPosition: Int)
    fun addMessageItem(description: String?, messagePosition: Int)
    fun addTitleItem(title: String?, titlePosition: Int)
    fun addStationItem(stationDescription: String, stationPosition: Int)
    fun setItemSelected(position: Int, selected: Boolean)
    fun setItsoSmartCardDetails(itsoSmartCardDetails: ITSOSmartCardDetails?)
    fun setItsoSmartcardData(itsoSmartcardData: ITSOSmartcardReturnData?)
    /**
     * The return type is nullable, so callers must handle the case where no option is selected.
     */
    fun getSelectedDeliveryOption(): ElviRiaChildMenuItem?
    fun setDeliveryAvailable(deliveryAvailable: Boolean)
    fun clearChildSelections()
    fun setSelectedPosition(position: Int)
    fun hideProgressDialog()
    fun clearTelriLioLocation()
    fun refreshDeliveryOptions()
    fun loadLastSearchedStation(descriptionPosition: Int)
    fun showStationLoadOptions()
}

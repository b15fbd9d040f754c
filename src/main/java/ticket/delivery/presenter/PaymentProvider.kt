package ticket.delivery.presenter

import app.helpers.GalraRexLabels
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsRequest

/** The delivery screen's backend calls (ElviRiaPresenter); results go back to its ElviRiaView. */
interface PaymentProvider {
    fun loadSmartcardResult()
    fun loadDeliveryOptions()
    fun submitDeliveryOptions(request: ElviRiaOptionsRequest?)
    fun checkCustomerLogin()
    fun checkDeliveryOption(index: Int, deliveryOption: GalraRexLabels.ElviRia, secondIndex: Int)
}

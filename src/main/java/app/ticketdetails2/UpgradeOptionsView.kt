/*
 * Screen contract for the ticket upgrade flow. Most callbacks have empty default bodies, so an
 * implementer overrides only what it renders, while error display, finishing, upgrade details,
 * fare name, ticket service and upgrade option must be implemented.
 */
package app.ticketdetails2

import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.provider.model.FareClassType
import reviewyourorder.presenter.SelvoDorState

interface UpgradeOptionsView {

    fun showProgress() {}

    fun showEmptyState() {}

    fun showConfirmation() {}

    fun hideDialog() {}

    fun showError(text: String)

    fun navigateBack() {}

    fun finishScreen()

    fun showRetry() {}

    fun dismissScreen() {}

    fun clearSelection() {}

    fun showQuantity(quantity: String?, max: Int?) {}

    /**
     * The services are nullable while both fares are not, so an implementation must cope with
     * either service being absent.
     */
    fun showUpgradeDetails(fareClassType: FareClassType, name: String, ticketType: TicketType, current: UpgradeableFare, new: UpgradeableFare, currentService: TicketService?, newService: TicketService?)

    fun showFareName(fareName: String)

    fun showTicketService(ticketService: TicketService?)

    fun showPriceDifference(newTotal: String?, difference: String?) {}

    fun showTicketDetails(ref: String?, price: String?) {}

    fun showUpgradeOption(upgradeOption: TicketDetailsData.JourneyDescriptionData)

    fun showPaymentOptions(paymentButtonType: SelvoDorState) {}

    fun showPaymentButton(paymentButtonType: SelvoDorState) {}

    fun openUrl(url: String) {}

    fun showMessage(message: String?) {}
}

/*
 * Lists what the picker's presenter can do to its screen: go back, show the card list or its empty
 * state, toggle loading, show three dialogs, open the enrolment page and open a link.
 */
package app.paymentcards.dialog

import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel

/** The saved-card picker as PaymentCardsPresenter drives it. */
interface PaymentCardsView {
    fun navigateBack()
    fun showPaymentCards(paymentCards: List<PaymentCardModel>)
    fun showNoPaymentCards()
    fun showLoading(show: Boolean)
    fun showPaymentFailedDialog()
    fun showSaveCardDialog()
    fun showPayWithoutSavingDialog()
    /**
     * Callers may leave out agreement and isNewCard, which then default to null and false.
     */
    fun openEnrollmentPage(purchaseRequestModel: PurchaseRequestModel, agreement: EnrollPaymentCardResponse.EnrollAgreement? = null, isNewCard: Boolean = false)
    fun openLink()
}

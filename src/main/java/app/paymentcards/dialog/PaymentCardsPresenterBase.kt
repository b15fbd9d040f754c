/*
 * Declares, as abstract members of a BasePresenter typed to PaymentCardsView, the operations the
 * picker's screens call: screen tracking, loading saved cards, paying with a new or saved card,
 * the save and add card requests, dismissal and setting the purchase request. This class adds no
 * behaviour of its own.
 */
package app.paymentcards.dialog

import app.styleable.BasePresenter
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel

/** The saved-card picker's presenter as its screens (PaymentCardsDialog, PaymentCardsFragment) call it. */
abstract class PaymentCardsPresenterBase : BasePresenter<PaymentCardsView>() {
    abstract fun trackScreenView()
    abstract fun loadPaymentCards()
    abstract fun resumePendingPayment()
    abstract fun payWithCard()
    abstract fun payWithSavedCard(paymentCard: PaymentCardModel)
    abstract fun onOpenPaymentWebpage()
    abstract fun onSaveCardRequested()
    abstract fun onAddCardRequested()
    abstract fun onPaymentDismissed()
    abstract fun setPurchaseRequest(purchaseRequestModel: PurchaseRequestModel)
}

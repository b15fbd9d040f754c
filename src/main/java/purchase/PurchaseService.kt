package purchase

import com.google.android.gms.wallet.PaymentData
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse
import com.selridex.app.model.paymentcards.PaymentCardsResponse
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import io.reactivex.Single

/**
 * The purchase of the basket (PurchaseController): the payment state the screens share (status,
 * result, type), the purchase and its confirmation, Google Pay, and the customer's payment cards.
 */
interface PurchaseService {

    fun getPurchaseState(): Triple<Int, PurchaseResultModel?, PaymentType?>

    fun setPurchaseState(state: Int, result: PurchaseResultModel?, type: PaymentType?)

    fun startPurchase(paymentType: PaymentType, delegate: PurchaseController.PurchaseDelegate)

    fun startGooglePay(paymentData: PaymentData, delegate: PurchaseController.PurchaseDelegate)

    fun submitPurchase(paymentType: PaymentType, basketData: BasketData, delegate: PurchaseController.PurchaseDelegate, additionalData: String?)

    fun confirmPayment(paymentType: PaymentType, delegate: PurchaseController.PurchaseDelegate)

    fun getPaymentCards(): Single<PaymentCardsResponse>

    fun enrollPaymentCard(): Single<EnrollPaymentCardResponse>
}

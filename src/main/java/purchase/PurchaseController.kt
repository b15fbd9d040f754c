/*
 * Drives a rail basket checkout against AppApi and reports each outcome to a caller-supplied
 * PurchaseDelegate on the Android main thread. submitPurchase posts the purchase and routes a
 * successful result either to Google Pay setup or to a checkout URL. startPurchase and
 * startGooglePay confirm the basket, and confirmPayment confirms it and then reloads it.
 * Asynchronous failures reach the delegate through reportError, which first refetches the basket
 * so the error can carry it. A mutable state, last result and payment type are held for callers,
 * and mPreferencesManager must be assigned before any request made while the Pico flag is on.
 */
package purchase

import android.annotation.SuppressLint
import api.AppApi
import config.ConfigManager
import app.reporting.CrashReporter
import app.googlepay.GooglePaySetModel
import com.selridex.app.persistence.PreferencesManager
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.BasketConfirmRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.CustomerDataModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.DeliveryDetails
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse
import com.selridex.app.model.paymentcards.PaymentCardsResponse
import com.selridex.net.models.failuresToException
import com.google.android.gms.wallet.PaymentData
import googlepay.GooglePayUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Each subscribe below returns a Disposable that is dropped, and this annotation keeps lint from
 * flagging that.
 */
@SuppressLint("CheckResult")
class PurchaseController(private val configManager: ConfigManager, private val networkManager: AppApi, private val crashReporter: CrashReporter) : PurchaseService {

    /**
     * Read only when isPicoEnabled() is true, so it must be assigned before such a call or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mPreferencesManager: PreferencesManager

    private var purchaseResult: PurchaseResultModel? = null

    /**
     * Starts at 0 and is changed only through setPurchaseState.
     */
    private var purchaseState: Int = 0

    private var paymentType: PaymentType? = null

    /**
     * Returns the three fields together so callers see state, result and payment type as one
     * value.
     */
    override fun getPurchaseState(): Triple<Int, PurchaseResultModel?, PaymentType?> {
        return Triple(purchaseState, purchaseResult, paymentType)
    }

    override fun setPurchaseState(state: Int, result: PurchaseResultModel?, type: PaymentType?) {
        purchaseState = state
        purchaseResult = result
        paymentType = type
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread. A response whose data
     * is null triggers no delegate callback at all.
     */
    private fun confirmBasket(request: BasketConfirmRequestModel, delegate: PurchaseDelegate, paymentType: PaymentType) {
        if (configManager.isPicoEnabled()) {
            request.customerDeviceId = mPreferencesManager.deviceUUID
        }

        networkManager.confirmBasket(request)
                .failuresToException()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.data?.let { data: PurchaseResultModel ->
                        handlePurchaseResult(data, delegate, paymentType) }
                    },{ error ->
                    reportError(error, delegate, paymentType)
                })
    }

    /**
     * Only an explicit true counts as success, so a null success flag is treated the same as
     * false.
     */
    private fun handlePurchaseResult(model: PurchaseResultModel, delegate: PurchaseDelegate, paymentType: PaymentType) {
        if (model.success != true) {
            reportError(Throwable("Purchase Error"), delegate, paymentType)
        } else {
            delegate.onPurchaseSuccess(model, paymentType)
        }
    }

    /**
     * For GOOGLE_PAY a result without googlePaySetModel ends silently with no callback. Every
     * other type requires a checkoutUrl or it is reported as an error.
     */
    private fun routeResult(basketData: BasketData, model: PurchaseResultModel, paymentType: PaymentType, delegate: PurchaseDelegate) {

        when (paymentType) {
            PaymentType.GOOGLE_PAY -> model.googlePaySetModel?.let {
                delegate.showGooglePay(basketData.totalCost, it)
            }
            else -> {
                    if (model.checkoutUrl != null) {
                        delegate.onCheckoutUrl(model, paymentType)
                    } else {
                        reportError(Throwable("URL Not Present"), delegate, paymentType)
                    }
            }
        }
    }

    /**
     * The original error is always forwarded. The basket fetch only enriches it: if that fetch
     * fails, the delegate gets a null basket and the fetch's own error is discarded.
     */
    private fun reportError(error: Throwable, delegate: PurchaseDelegate, paymentType: PaymentType) {
        networkManager.getBasketInfo()
                .failuresToException()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    delegate.onPurchaseError(error, result.data, paymentType)
                },{_ ->
                    delegate.onPurchaseError(error,null, paymentType)
                })
    }

    override fun startPurchase(paymentType: PaymentType, delegate: PurchaseDelegate) {
            confirmBasket(BasketConfirmRequestModel(paymentType.value), delegate, paymentType)
    }

    override fun startGooglePay(paymentData: PaymentData, delegate: PurchaseDelegate) {
        // Sends the token from GooglePayUtil.extractToken, whose extraction depends on the Pico
        // flag, with empty strings for the two preceding arguments.
        confirmBasket(BasketConfirmRequestModel(PaymentType.GOOGLE_PAY.value,"","", GooglePayUtil.extractToken(paymentData, configManager.isPicoEnabled())), delegate, PaymentType.GOOGLE_PAY)
    }

    interface PurchaseDelegate {

        fun onBasketLoaded(basketData: BasketData?, paymentType: PaymentType)

        fun showGooglePay(totalCost: Int, googlePaySetModel: GooglePaySetModel)

        fun onPurchaseSuccess(model: PurchaseResultModel, paymentType: PaymentType)

        fun onPurchaseError(error: Throwable, basketData: BasketData?, paymentType: PaymentType)

        fun onCheckoutUrl(data: PurchaseResultModel, paymentType: PaymentType)

    }

    /**
     * Both checks throw synchronously, before any request, instead of reaching the delegate, so
     * callers must guard against them.
     */
    override fun submitPurchase(paymentType: PaymentType, basketData: BasketData, delegate: PurchaseDelegate, additionalData: String?) {
        val type = basketData.basketDelivery?.selectedDeliveryOption?.fulfilmentTypeName
                ?: throw RuntimeException("Basket does not have a fulfilmentType")
        if (paymentType == PaymentType.CARD_AWC_SAVED && additionalData == null) throw RuntimeException("Requires agreemendID if Saved Card")

        // A null basketWatchDog throws here. agreementId falls back to an empty string for
        // non-saved cards, and terms are always sent as agreed.
        val request = PurchaseRequestModel(basketData.basketWatchDog!!,
                customerData = CustomerDataModel(DeliveryDetails(type.value)),
                paymentMethod = paymentType.value,
                amount = basketData.totalCost,
                isTermsAndConditionsAgreed = true,
                agreementId = additionalData?: "")
        if (configManager.isPicoEnabled()) {
            request.customerDeviceId = mPreferencesManager.deviceUUID
        }

        networkManager.purchase(request)
                .failuresToException()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.data?.let { result ->
                            if (result.success == false) {
                                // state 2 marks a failed purchase
                                setPurchaseState(2,result, paymentType)
                                // The state is stored before the error is reported, so
                                // getPurchaseState already shows the failure when onPurchaseError
                                // runs after the basket refetch.
                                reportError(Throwable("Purchase Failure"), delegate, paymentType)
                            } else {
                                // Unlike handlePurchaseResult, a null success flag is routed
                                // onward here; only an explicit false is treated as failure.
                                routeResult(basketData, result, paymentType, delegate)
                            }
                    }
                    },{ error ->
                    reportError(error, delegate, paymentType)
                })
    }

    override fun confirmPayment(paymentType: PaymentType, delegate: PurchaseDelegate) {
        // Unlike confirmBasket, this request carries "UNKNOWN" as its second argument.
        val model = BasketConfirmRequestModel(paymentType.value, "UNKNOWN")
        if (configManager.isPicoEnabled()) {
            model.customerDeviceId = mPreferencesManager.deviceUUID
        }
        // flatMap fetches the basket only after the confirm succeeds, and the confirm body itself
        // is ignored. failuresToException covers only the confirm call, not getBasketInfo.
        networkManager.confirmBasket(model)
                .failuresToException()
                .flatMap { networkManager.getBasketInfo() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    delegate.onBasketLoaded(result.data, paymentType)
                },{ error ->
                    reportError(error, delegate, paymentType)
                })
    }

    /**
     * Returned without failuresToException or schedulers, so the caller picks the threads and
     * interprets failures.
     */
    override fun getPaymentCards(): Single<PaymentCardsResponse> {
        return networkManager.paymentCards
    }

    /**
     * Failures are converted to exceptions, but no schedulers are set, so threading is left to the
     * subscriber.
     */
    override fun enrollPaymentCard(): Single<EnrollPaymentCardResponse> {
        return networkManager.enrollPaymentCard()
                .failuresToException()
    }
}

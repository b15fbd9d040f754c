/*
 * Sends purchase, basket-confirm and card-confirm requests through AppApi on the io scheduler and
 * hands each outcome to the PaymentWebViewContract controller on the ui scheduler. All three
 * requests share one subscription field, and each new request disposes the previous one, so only
 * the latest call can reach the controller. The card-confirm path reports an added card directly.
 * A response without an added card, a null response and an HTTP error body that parses are all
 * checked for a card agreement error, which picks either the duplicate-card dialog or a retry.
 */
package app.payment

import api.AppApi
import app.log.Logger2
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.BasketConfirmRequestModel
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.ConfirmPaymentCardRequest
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.ConfirmPaymentCardResponse
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.net.models.failuresToException
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import parser.ResponseBodyParser
import payment.webview.PaymentWebViewContract
import retrofit2.HttpException
import app.schedulers.SchedulerProvider

class PaymentPresenter(
        private val paymentController: PaymentWebViewContract,
        private val networkManager: AppApi,
        private val schedulers: SchedulerProvider) : PaymentView {

    /**
     * Holds only the latest request; every show method and cancel dispose it before it is
     * replaced.
     */
    private var subscription: Disposable? = null

    override fun showPurchaseResult(purchaseRequestModel: PurchaseRequestModel) {
        // Disposing first stops an earlier, slower request from delivering a stale result after
        // this one starts.
        disposeSubscription(subscription)
        subscription = networkManager
                .purchase(purchaseRequestModel)
                .failuresToException()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                        {
                            val result = it?.data
                            // A null response or null data reports code 2 with no result, while a
                            // result whose success is not true reports code 2 with that result.
                            if (it == null || result == null) {
                                paymentController.onPaymentResult(2, null)
                            } else {
                                // Comparing to true makes a null success flag count as failure.
                                if (result.success == true) {
                                    paymentController.onCheckoutUrlReceived(result)
                                } else {
                                    paymentController.onPaymentResult(2, result)
                                }
                            }
                        },
                        {
                            // Any error, including those raised by failuresToException, reports
                            // code 6 with no result.
                            paymentController.onPaymentResult(6, null)
                        }
                )
    }

    override fun showBasketConfirm(basketConfirmRequestModel: BasketConfirmRequestModel) {
        disposeSubscription(subscription)
        subscription = networkManager
                .confirmBasket(basketConfirmRequestModel)
                .failuresToException()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                        {
                            // When data is null the controller gets no callback at all.
                            it.data?.let { result ->
                                paymentController.onPurchaseResult(result)
                            }
                        },
                        {
                            paymentController.onPaymentError(it)
                        }
                )
    }

    override fun showCardConfirm(requestBody: ConfirmPaymentCardRequest) {
        disposeSubscription(subscription)
        subscription = networkManager
                .confirmPaymentCard(requestBody)
                .failuresToException()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                        {
                            // A result without an added card and a null result both go through
                            // handleConfirmResponse, so an agreement error in either still shows
                            // the dialog.
                            it.data?.let { result ->
                                if (result.isPaymentCardAdded) {
                                    paymentController.onPaymentCardAdded(result.paymentCard)
                                } else {
                                    handleConfirmResponse(it)
                                }
                            } ?: run {
                                handleConfirmResponse(it)
                            }
                        },
                        {
                            (it as? HttpException)?.also { exception ->
                                val response = parseConfirmError(exception)
                                // Parsing the HTTP error body into the same response type lets
                                // agreement errors sent with a failed status be handled like ones
                                // in a successful reply; a body that fails to parse gives null,
                                // which leads to a retry.
                                handleConfirmResponse(response)
                            } ?: run {
                                // Errors other than HttpException, such as connection failures,
                                // always lead to a retry.
                                paymentController.onPaymentRetry()
                            }
                        }
                )
    }

    /**
     * Reads the error body text, passes it through ResponseBodyParser and then Gson; any exception
     * along the way is logged and turns into null.
     */
    private fun parseConfirmError(exception: HttpException): ConfirmPaymentCardResponse? {
        return try {
            val body = exception
                    .response()
                    ?.errorBody()
                    ?.string()
                    ?.let {
                        ResponseBodyParser.parse(it)
                    }
            body?.let { Gson().fromJson(it, ConfirmPaymentCardResponse::class.java) }
        } catch (ex: Exception) {
            Logger2.info("parsing ConfirmPaymentCardResponse $ex")
            null
        }
    }

    /**
     * A null response has no agreement error, so it leads to a retry.
     */
    private fun handleConfirmResponse(response: ConfirmPaymentCardResponse?) {
        if (hasCardAgreementError(response)) {
            paymentController.showDuplicateCardDialog()
        } else {
            paymentController.onPaymentRetry()
        }
    }

    /**
     * True only when some card agreement error has the exact title NETS_0001; a null response or
     * null list gives false.
     */
    private fun hasCardAgreementError(response: ConfirmPaymentCardResponse?): Boolean =
            response?.cardAgreementErrors?.firstOrNull { it.title == "NETS_0001" } != null

    /** Stops the call in flight, so its result never reaches the controller. */
    override fun cancel() = disposeSubscription(subscription)

    private fun disposeSubscription(disposable: Disposable?) {
        disposable?.dispose()
    }
}

/*
 * Builds Google Pay API request JSON from a GooglePaySetModel, runs the readiness check and reads
 * the token from the returned payment data. A client from createPaymentsClient is passed to
 * checkReadyToPay, which sends a request that lists only the card networks and auth methods and
 * reports a boolean through the callback. buildPaymentDataRequest adds tokenization, transaction
 * and merchant details to the same card method, and extractToken reads the result of that payment.
 * Each builder starts from a fresh getBaseRequest object, so requests never share JSON instances.
 */
package googlepay

import android.app.Activity
import app.googlepay.GooglePaySetModel
import app.log.Logger2
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Suppress("MemberVisibilityCanBePrivate", "unused")
object GooglePayUtil {

    /**
     * Receives the readiness result once per completed check; false covers both "not ready" and a
     * failed task.
     */
    interface ReadyToPayCallback {
        fun onResult(result: Boolean)
    }

    /**
     * Verifies if a user can make payments using Google Pay.
     *
     * @param paymentsClient google pay [PaymentsClient] instance.
     *
     * @param canShowListener When the result is available, [canShowListener] will be invoked with it.
     */
    @JvmStatic
    fun checkReadyToPay(
        paymentsClient: PaymentsClient,
        googlePaySetModel: GooglePaySetModel,
        canShowListener: ReadyToPayCallback
    ) {
        // The JSON is serialized to a string because IsReadyToPayRequest is built through
        // fromJson.
        val isReadyToPayRequest =
            IsReadyToPayRequest.fromJson(buildIsReadyToPayJson(googlePaySetModel).toString())
        val task = paymentsClient.isReadyToPay(isReadyToPayRequest)
        // The listener fires when the task finishes, whether it succeeded, failed or was
        // cancelled.
        task.addOnCompleteListener { onReadyToPayComplete(canShowListener, it) }
    }

    private fun onReadyToPayComplete(
        canShowListener: ReadyToPayCallback,
        completedTask: Task<Boolean>
    ) {

        // "getResult throws an exception if the task was canceled or the task failed."
        if (completedTask.isSuccessful) {
            // A successful task with a null result counts as not ready.
            canShowListener.onResult(completedTask.result ?: false)
        } else {
            // A failure is reported as not ready before logging, with a fixed message when the
            // exception is null.
            canShowListener.onResult(false)
            Logger2.info(completedTask.exception?.message
                ?: "GooglePayUtil IsReadyToPayRequest had an Unknown exception")
        }
    }

    @JvmStatic
    fun createPaymentsClient(activity: Activity, environment: Int): PaymentsClient {
        // environment is handed straight to WalletOptions and selects which Wallet environment the
        // client talks to.
        val walletOptions = Wallet.WalletOptions.Builder().setEnvironment(environment).build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    private fun authMethodsArray(allowedAuthMethods: List<String>) = JSONArray(allowedAuthMethods)

    private fun cardNetworksArray(allowedCardNetworks: List<String>) = JSONArray(allowedCardNetworks)

    @Throws(JSONException::class)
    private fun buildCardPaymentMethod(
        allowedCardNetworks: List<String>, allowedAuthMethods: List<String>
    ): JSONObject {
        // Both lists become JSON arrays in the given order; an empty list gives an empty array.
        val parameters = JSONObject().apply {
            put("allowedAuthMethods", authMethodsArray(allowedAuthMethods))
            put("allowedCardNetworks", cardNetworksArray(allowedCardNetworks))
        }
        return JSONObject().apply {
            put("type", "CARD")
            put("parameters", parameters)
        }
    }

    @Throws(JSONException::class)
    private fun getBaseRequest() = JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)

    @Throws(JSONException::class)
    private fun buildPaymentMethod(googlePaySetModel: GooglePaySetModel): JSONObject {
        // Unlike the readiness request, the payment request needs tokenizationSpecification added
        // to the card method.
        val paymentMethod = buildCardPaymentMethod(
            googlePaySetModel.allowedCardNetworks, googlePaySetModel.allowedCardAuthMethods
        )

        val tokenizationSpecification = tokenizationSpecification(
            googlePaySetModel.gateway, googlePaySetModel.gatewayMerchantId
        )
        paymentMethod.put("tokenizationSpecification", tokenizationSpecification)
        return paymentMethod
    }

    /**
     * Declares gateway tokenization, nesting the gateway name and merchant id under "parameters".
     */
    private fun tokenizationSpecification(gateway: String, gatewayMerchantId: String) = JSONObject(
        mapOf(
            "type" to "PAYMENT_GATEWAY",
            "parameters" to gatewaySpecification(gateway, gatewayMerchantId)
        )
    )

    private fun buildIsReadyToPayJson(googlePaySetModel: GooglePaySetModel): JSONObject {
        return getBaseRequest().put(
            "allowedPaymentMethods", JSONArray().put(
                buildCardPaymentMethod(
                    googlePaySetModel.allowedCardNetworks, googlePaySetModel.allowedCardAuthMethods
                )
            )
        )
    }

    /// <editor-fold intent="FullWalletRequest" desc="  * buildPaymentDataRequest  ">

    /**
     * Generates the payment method data request
     *
     * [paymentPrice] is the raw price, e.g. 1000 equals 10.00 (rounded with [RoundingMode.HALF_EVEN]).
     */
    @JvmStatic
    fun buildPaymentDataRequest(paymentPrice: Int, googlePaySetModel: GooglePaySetModel): JSONObject {
        // For example, 1050 becomes "10.50" and 1000 becomes "10.00".
        val priceStr = formatPrice(paymentPrice)
        return getBaseRequest().apply {
            put("allowedPaymentMethods", JSONArray().put(buildPaymentMethod(googlePaySetModel)))

            put(
                "transactionInfo", buildTransactionInfo(
                    totalPrice = priceStr,
                    currencyCode = googlePaySetModel.currencyCode,
                    countryCode = googlePaySetModel.countryCode
                )
            )

            put("merchantInfo", buildMerchantInfo(googlePaySetModel.merchantName))
        }
    }

    private fun gatewaySpecification(gateway: String, gatewayMerchantId: String) = JSONObject(
        mapOf(
            "gateway" to gateway,
            "gatewayMerchantId" to gatewayMerchantId
        )
    )

    /**
     * Returns the payment token from [paymentData], or the whole payment data JSON when [fullJson] is true.
     *
     * We recommend using a payment token only. You can pass a fullJson flag to get more payment information from the object.
     */
    @JvmStatic
    fun extractToken(paymentData: PaymentData, fullJson: Boolean): String {
        // A payment without JSON yields an empty string rather than an exception.
        val paymentDataJsonString: String = paymentData.toJson() ?: return ""
        return if (fullJson) {
            paymentDataJsonString
        } else {
            // Follows paymentMethodData, then tokenizationData, then token; org.json throws
            // JSONException if any key is missing.
            JSONObject(paymentDataJsonString).getJSONObject("paymentMethodData")
                .getJSONObject("tokenizationData")
                .getString("token")
        }
    }

    @Throws(JSONException::class)
    private fun buildTransactionInfo(totalPrice: String, currencyCode: String, countryCode: String): JSONObject {
        return JSONObject().apply {
            put("totalPrice", totalPrice)
            // The price is sent as final, not as an estimate.
            put("totalPriceStatus", "FINAL")
            put("countryCode", countryCode)
            put("currencyCode", currencyCode)
        }
    }

    private fun formatPrice(price: Int): String {
        // Dividing by 100 always terminates, so divide cannot throw; for example, 5 becomes 0.05,
        // and setScale pads 10 to 10.00.
        return BigDecimal(price).divide(BigDecimal(100.0)).setScale(2, RoundingMode.HALF_EVEN)
            .toString()
    }


    @Throws(JSONException::class)
    private fun buildMerchantInfo(merchantName: String): JSONObject {
        // Only the merchant name is sent as merchant info.
        return JSONObject().put("merchantName", merchantName)
    }

/// </editor-fold>

}

// Stand-in for Google Play services' wallet library (play-services-wallet), which the registry does
// not serve: answers "not ready" unless Wallet.setAvailable(true); then a payment returns a token
// made from the request's gateway merchant and total.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers readiness from Wallet.setAvailable and ignores the environment. When Wallet is off, a
 * payment fails with API_NOT_CONNECTED, and JSON without the expected fields fails with
 * DEVELOPER_ERROR.
 */
public class PaymentsClient {

    final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(Wallet.isAvailable());
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (!Wallet.isAvailable()) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Wallet payment is not available")));
        }
        try {
            JSONObject in = new JSONObject(request.toJson());
            JSONObject method = in.getJSONArray("allowedPaymentMethods").getJSONObject(0);
            String merchant = method.getJSONObject("tokenizationSpecification").getJSONObject("parameters").getString("gatewayMerchantId");
            String total = in.getJSONObject("transactionInfo").getString("totalPrice");
            // The token joins the first allowed method's gatewayMerchantId with totalPrice:
            // merchant m1 and total 10.00 give wallet-token:m1:10.00.
            JSONObject data = new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)
                    .put("paymentMethodData", new JSONObject().put("type", "CARD")
                            .put("tokenizationData", new JSONObject().put("type", "PAYMENT_GATEWAY")
                                    .put("token", "wallet-token:" + merchant + ":" + total)));
            return Tasks.forResult(PaymentData.fromJson(data.toString()));
        } catch (JSONException e) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, e.getMessage())));
        }
    }
}

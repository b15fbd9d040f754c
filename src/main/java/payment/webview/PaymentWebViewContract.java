/*
 * Callbacks that the payment web view screen receives: payment, purchase and card-confirmation
 * outcomes, card enrollment events, timeout, retry and cancellation. It extends Closeable, so the
 * screen can also be closed through that interface.
 */
package payment.webview;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel;

import app.ui.Closeable;

public interface PaymentWebViewContract extends Closeable {

    void onPaymentError(Throwable throwable);

    void onPayerConfirmed(String mPayerUrl);

    void onPurchaseResult(PurchaseResultModel value);

    void onCheckoutUrlReceived(PurchaseResultModel mPurchaseResultModel);

    void onTimeout();

    void showDuplicateCardDialog();

    void onPaymentCardAdded(PaymentCardModel value);

    void onPaymentCancelled();

    void onPaymentRetry();

    void confirmPaymentCard();

    /**
     * The first argument is an int status code, not a boolean.
     */
    void onPaymentResult(int success, PurchaseResultModel resultModel);
}

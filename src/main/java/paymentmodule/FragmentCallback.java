/*
 * Single-method callback that receives a PaymentWebViewFragment through onAttach.
 */
package paymentmodule;

import payment.webview.PaymentWebViewFragment;

public interface FragmentCallback {

    void onAttach(PaymentWebViewFragment fragment);
}

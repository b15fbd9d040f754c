/*
 * Derives what the payment providers request from one PaymentWebViewFragment: its activity as
 * Context, the fragment itself as PaymentWebViewContract and its parent as SelvoDorView.
 * provideProgressView and providePaymentView return the presenter they receive, typed as its view
 * interface, so that presenter has to implement the view.
 */
package paymentmodule;

import android.content.Context;
import app.tickets.progress.ProgressPresenter;
import app.tickets.progress.ProgressView;
import selvodor.SelvoDorView;
import app.payment.PaymentPresenter;
import app.payment.PaymentView;
import payment.webview.PaymentWebViewContract;
import payment.webview.PaymentWebViewFragment;

public class FragmentModule {

    private PaymentWebViewFragment fragment;

    public FragmentModule(PaymentWebViewFragment fragment) {
        this.fragment = fragment;
    }

    protected Context provideContext() {
        // getActivity() is null before attach and after detach, which ContextProvider turns into
        // NullPointerException.
        return fragment.getActivity();
    }

    PaymentWebViewContract provideFragmentHost() {
        return fragment;
    }

    ProgressView provideProgressView(ProgressPresenter presenter) {
       return presenter;
    }

    SelvoDorView provideParentFragment() {
        // Unchecked cast. The parent fragment has to implement SelvoDorView or a
        // ClassCastException is thrown, and a missing parent ends in NullPointerException.
        return (SelvoDorView) fragment.getParentFragment();
    }

    PaymentView providePaymentView(PaymentPresenter presenter) {
        return presenter;
    }
}

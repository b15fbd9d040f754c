/*
 * Extends WebPresenter with a progress dialog that is replaced rather than stacked: showProgress
 * closes any showing dialog before making a new one, and hideProgress closes and clears it. The
 * dialog is built from the Context taken from the view in onViewCreated. That call must run before
 * showProgress, because the field is not set in the constructor.
 */
package app.tickets.progress;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.helpers.UiHelper;

import app.navigation2.WebPresenter;

import payment.webview.PaymentWebViewContract;

public class ProgressPresenter extends WebPresenter implements ProgressView, View.OnClickListener {

    /**
     * Null until onViewCreated, since the constructor passes its context only to the superclass.
     */
    private Context context;

    protected final PaymentWebViewContract router;

    private ProgressDialog progressDialog;

    public ProgressPresenter(final Context context, PaymentWebViewContract router) {
        super(context, router);
        this.router = router;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taken from the view so the dialog is built against the screen's own Context.
        context = view.getContext();
    }

    @Override
    public void hideProgress() {
        // Only a dialog that is still on screen is cancelled and cleared.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog.dismiss();
            progressDialog = null;
        }
        // The field is overwritten whether or not a dialog was closed above, so the previous
        // reference is dropped here.
        progressDialog = UiHelper.createProgressDialogLegacy(context, -1);
    }

    @Override
    public void onClick(final View v) {
        // Uses the inherited closeable; every click on this listener closes through it.
        closeable.close();
    }
}

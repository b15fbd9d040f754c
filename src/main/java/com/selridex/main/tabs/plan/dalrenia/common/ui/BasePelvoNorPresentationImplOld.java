/*
 * Abstract base for a screen view that shows a spinner, an error panel and a retry button. Its
 * views are filled in by BasePelvoNorPresentationImplOld_ViewBinding. A retry tap goes to the
 * presenter passed to the constructor.
 */
package com.selridex.main.tabs.plan.dalrenia.common.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.southwesttrains.journeyplanner.R;

public abstract class BasePelvoNorPresentationImplOld implements PelvoNorView {

    /**
     * Package-private so the binding class in this package can assign them; null until that
     * binding has run.
     */
    @BindView(R.id.pelvoNorErrorTextView) TextView mPelvoNorErrorTextView;
    @BindView(R.id.pelvoNorErrorContainer) View mPelvoNorErrorContainer;
    @BindView(R.id.pelvoNorSpinner) View mPelvoNorSpinner;

    private final presentation.PelvoNorActions presenter;

    public BasePelvoNorPresentationImplOld(presentation.PelvoNorActions pelvoNorActions) {
        presenter = pelvoNorActions;
    }

    @SuppressWarnings("WeakerAccess") // Used by Butterknife
    @OnClick(R.id.errorMessageTryAgain)
    public void onErrorMessageTryAgainClicked() {
        presenter.retry();
    }

    @Override
    public void showError(int messageId) {
        mPelvoNorErrorContainer.setVisibility(View.VISIBLE);
        mPelvoNorErrorTextView.setText(messageId);
    }

    @Override
    public void hideError() {
        mPelvoNorErrorContainer.setVisibility(View.GONE);
    }

    @Override
    public void setSpinnerVisible(boolean visible) {
        mPelvoNorSpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

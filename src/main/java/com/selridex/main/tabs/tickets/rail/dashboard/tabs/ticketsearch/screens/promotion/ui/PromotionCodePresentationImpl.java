/*
 * Runs the promotion-code entry screen. onViewCreated binds the views, installs the toolbar as the
 * activity's action bar with a close icon, and attaches a ClearInputWatcher to the input and clear
 * view. Close clicks and the keyboard's Done action are reported to PromotionCodeListener.
 * onPromoCodeSubmitted takes no argument, so the entered code is read back through getPromoCode.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.promotion.ui;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.southwesttrains.journeyplanner.R;

import inputwatcher.ClearInputWatcher;
import promotionlistener.PromotionCodeListener;

public class PromotionCodePresentationImpl implements PromotionCodePresentation {

    private AppCompatActivity activity;

    @BindView(R.id.promoCodeInput) EditText mPromoCodeInput;
    @BindView(R.id.clearInput) View mClearInputView;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    private PromotionCodeListener listener;

    public PromotionCodePresentationImpl(AppCompatActivity activity, PromotionCodeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    private void onNavigationClick(View view) {
        listener.onCloseClicked();
    }

    @Override public String getPromoCode() {
        // Leading and trailing spaces are cut, so "  AB12 " comes back as "AB12" and an entry of
        // only spaces as an empty string.
        return mPromoCodeInput.getText().toString().trim();
    }

    @Override public void setPromoCode(String promoCode) {
        mPromoCodeInput.setText(promoCode);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mToolbar.setTitle(R.string.promo_code_title);
        activity.setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        mToolbar.setNavigationOnClickListener(view1 -> onNavigationClick(view1));
        new ClearInputWatcher(mPromoCodeInput, mClearInputView);
    }

    @OnClick(R.id.clearInput) public void onClearInput() {
        // Empties the field's existing Editable in place rather than replacing it with setText.
        mPromoCodeInput.getText().clear();
    }

    @OnEditorAction(R.id.promoCodeInput) public boolean promoCodeEditorAction(int actionId) {
        // Only Done is consumed by returning true. Any other action returns false, so the
        // keyboard's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            listener.onPromoCodeSubmitted();
            return true;
        }
        return false;
    }
}

/*
 * Binds PromotionCodePresentationImpl's toolbar, input and clear views by id. It also wires the
 * input's editor action to promoCodeEditorAction and the clear view's click to onClearInput. Both
 * views are kept here so unbind can detach those listeners as well as null the target's fields.
 * Each lookup throws if the id is missing, and the input must be an EditText.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.promotion.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class PromotionCodePresentationImpl_ViewBinding implements Unbinder {
  private PromotionCodePresentationImpl target;

  private View promoCodeInputView;

  private View clearInputButton;

  public PromotionCodePresentationImpl_ViewBinding(final PromotionCodePresentationImpl target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.promoCodeInput, "field 'mPromoCodeInput' and method 'promoCodeEditorAction'");
    target.mPromoCodeInput = Utils.castView(view, R.id.promoCodeInput, "field 'mPromoCodeInput'", EditText.class);
    promoCodeInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.promoCodeEditorAction(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearInput, "field 'mClearInputView' and method 'onClearInput'");
    target.mClearInputView = view;
    clearInputButton = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap calls onClearInput only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearInput();
      }
    });
  }

  @Override
  public void unbind() {
    PromotionCodePresentationImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mPromoCodeInput = null;
    target.mClearInputView = null;

    ((TextView) promoCodeInputView).setOnEditorActionListener(null);
    promoCodeInputView = null;

    // The listeners are removed before the references are dropped, so neither view can call into
    // the cleared target afterwards.
    clearInputButton.setOnClickListener(null);
    clearInputButton = null;
  }
}

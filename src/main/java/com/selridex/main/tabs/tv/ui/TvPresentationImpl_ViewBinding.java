/*
 * Connects the action button of an inflated layout to a TvPresentationImpl: the view becomes its
 * mButton field and its clicks call onClick. unbind undoes both steps and may run once.
 */
package com.selridex.main.tabs.tv.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class TvPresentationImpl_ViewBinding implements Unbinder {
  private TvPresentationImpl target;

  /**
   * Keeps the clicked view so unbind can clear its listener after target.mButton has been nulled.
   */
  private View actionButtonView;

  public TvPresentationImpl_ViewBinding(final TvPresentationImpl target, View source) {
    this.target = target;

    // This one lookup serves both the field and the click handler, as the description string
    // records. castView fails if the view is not a Button.
    View view = Utils.findRequiredView(source, R.id.action_button, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.action_button, "field 'mButton'", Button.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TvPresentationImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;

    // Without this the listener would keep the old target reachable from the button.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}

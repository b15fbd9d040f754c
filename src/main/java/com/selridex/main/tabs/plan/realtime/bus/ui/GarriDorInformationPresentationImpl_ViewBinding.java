/*
 * Extends the base real-time binding to fill the bus presentation's spinner, list, error, retry
 * and show-all fields. It also attaches click listeners that call the target's retry and show-all
 * handlers. The two clickable views are kept so that unbind can detach their listeners before it
 * nulls the fields and hands off to the base unbind.
 */
package com.selridex.main.tabs.plan.realtime.bus.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selridex.main.tabs.plan.realtime.common.ui.BaseRealTimeInformationPresentationImpl_ViewBinding;
import com.southwesttrains.journeyplanner.R;

public class GarriDorInformationPresentationImpl_ViewBinding extends BaseRealTimeInformationPresentationImpl_ViewBinding {
  private GarriDorInformationPresentationImpl target;

  /**
   * Held only so that unbind can remove the click listener it installed.
   */
  private View errorMessageTryAgainView;

  private View showUnfilteredView;

  public GarriDorInformationPresentationImpl_ViewBinding(final GarriDorInformationPresentationImpl target, View source) {
    // The base class binds its own fields first, before the subclass fields are filled.
    super(target, source);

    this.target = target;

    target.mRealTimeSpinner = Utils.findRequiredView(source, R.id.realTimeSpinner, "field \'mRealTimeSpinner\'");
    target.mRealTimeList = Utils.findRequiredViewAsType(source, R.id.realTimeList, "field \'mRealTimeList\'", RecyclerView.class);
    target.mRealTimeErrorTextView = Utils.findRequiredViewAsType(source, R.id.realTimeErrorTextView, "field \'mRealTimeErrorTextView\'", TextView.class);
    View view;
    // The lookup message names both the field and the click method, so a missing id reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.errorMessageTryAgain, "field \'mErrorMessageTryAgain\' and method \'onErrorMessageTryAgainClicked\'");
    target.mErrorMessageTryAgain = Utils.castView(view, R.id.errorMessageTryAgain, "field \'mErrorMessageTryAgain\'", ImageView.class);
    errorMessageTryAgainView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a rapid double tap triggers one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorMessageTryAgainClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.showUnfiltered, "field \'mShowUnfiltered\' and method \'onShowUnfilteredClick\'");
    target.mShowUnfiltered = Utils.castView(view, R.id.showUnfiltered, "field \'mShowUnfiltered\'", TextView.class);
    showUnfilteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowUnfilteredClick();
      }
    });
  }

  @Override
  public void unbind() {
    GarriDorInformationPresentationImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, including one reached through the base
    // class.
    this.target = null;

    target.mRealTimeSpinner = null;
    target.mRealTimeList = null;
    target.mRealTimeErrorTextView = null;
    target.mErrorMessageTryAgain = null;
    target.mShowUnfiltered = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the anonymous listeners, which reference the target.
    errorMessageTryAgainView.setOnClickListener(null);
    errorMessageTryAgainView = null;
    showUnfilteredView.setOnClickListener(null);
    showUnfilteredView = null;

    // The base bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}

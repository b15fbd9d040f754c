/*
 * Links RaldaVanPresentationImpl's annotated fields to views under a given root and wires its
 * continue button, then reverses this on unbind. The constructor looks up each required view by
 * id. A missing view, or one of the wrong type, fails with a message that names the field. unbind
 * works only once.
 */
package com.selridex.main.tabs.tickets.rail.screens.raldavan.ui;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class RaldaVanPresentationImpl_ViewBinding implements Unbinder {
  private RaldaVanPresentationImpl target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  private View viewRaldaVanContinue;

  public RaldaVanPresentationImpl_ViewBinding(final RaldaVanPresentationImpl target,
      View source) {
    this.target = target;

    View view;
    target.mRaldaVanToolbar = Utils.findRequiredViewAsType(source, R.id.itso_delivery_toolbar, "field 'mRaldaVanToolbar'", Toolbar.class);
    // The continue button is both a field and a click target, so it is looked up as a plain View
    // first and then cast.
    view = Utils.findRequiredView(source, R.id.itso_delivery_continue, "field 'mRaldaVanContinue' and method 'onRaldaVanContinue'");
    target.mRaldaVanContinue = Utils.castView(view, R.id.itso_delivery_continue, "field 'mRaldaVanContinue'", AppCompatButton.class);
    viewRaldaVanContinue = view;
    // The debouncing listener drops rapid repeat clicks before calling onRaldaVanContinue.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRaldaVanContinue();
      }
    });
    target.mITSOSmartcards = Utils.findRequiredViewAsType(source, R.id.select_smartcard_spinner, "field 'mITSOSmartcards'", Spinner.class);
    target.mITSOLocations = Utils.findRequiredViewAsType(source, R.id.select_station_spinner, "field 'mITSOLocations'", Spinner.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'mErrorText'", TextView.class);
  }

  @Override
  public void unbind() {
    RaldaVanPresentationImpl target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRaldaVanToolbar = null;
    target.mRaldaVanContinue = null;
    target.mITSOSmartcards = null;
    target.mITSOLocations = null;
    target.mViewFlipper = null;
    target.mErrorText = null;

    // Removing the listener drops the anonymous class's reference to the target.
    viewRaldaVanContinue.setOnClickListener(null);
    viewRaldaVanContinue = null;
  }
}

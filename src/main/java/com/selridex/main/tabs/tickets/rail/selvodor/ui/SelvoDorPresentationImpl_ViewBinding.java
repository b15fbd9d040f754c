/*
 * Fills the toolbar, view flipper, error text and coordinator fields of a SelvoDorPresentationImpl
 * from an inflated layout, and nulls them again on unbind.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

/**
 * Binds the four view fields of SelvoDorPresentationImpl; all are required, so each id must
 * be present in the inflated layout.
 */
public final class SelvoDorPresentationImpl_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private SelvoDorPresentationImpl target;

  public SelvoDorPresentationImpl_ViewBinding(SelvoDorPresentationImpl target,
      View source) {
    this.target = target;

    // Each call also casts, so a layout that puts a different view class under one of these ids
    // fails during construction.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.selvoDorToolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'mErrorText'", TextView.class);
    target.mSelvoDorCoordinator = Utils.findRequiredViewAsType(source, R.id.selvoDorCoordinator, "field 'mSelvoDorCoordinator'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    SelvoDorPresentationImpl target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewFlipper = null;
    target.mErrorText = null;
    target.mSelvoDorCoordinator = null;
  }
}

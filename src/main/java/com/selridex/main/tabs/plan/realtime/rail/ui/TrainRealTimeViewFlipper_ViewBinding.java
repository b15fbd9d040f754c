/*
 * Looks up six views of a TrainRealTimeViewFlipper by id inside a source view and assigns them to
 * its fields, then clears those fields again on unbind. The constructor does every lookup at once,
 * so the flipper's fields are usable as soon as it returns. unbind works only once, because the
 * first call drops the held target and a second call then throws.
 */
package com.selridex.main.tabs.plan.realtime.rail.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class TrainRealTimeViewFlipper_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the same fields; it is set to null on unbind, which also marks
   * the binding as cleared.
   */
  private TrainRealTimeViewFlipper target;

  public TrainRealTimeViewFlipper_ViewBinding(TrainRealTimeViewFlipper target, View source) {
    this.target = target;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent from
    // the source or the view is not of the given class, so a layout mismatch shows up here rather
    // than later as a null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mErrorOrEmptyView = Utils.findRequiredViewAsType(source, R.id.errorOrEmptyView, "field 'mErrorOrEmptyView'", RelativeLayout.class);
    target.mErrorOrEmptyText = Utils.findRequiredViewAsType(source, R.id.errorOrEmptyText, "field 'mErrorOrEmptyText'", TextView.class);
    target.mErrorOrEmptyImageView = Utils.findRequiredViewAsType(source, R.id.errorOrEmptyImage, "field 'mErrorOrEmptyImageView'", ImageView.class);
    target.mLoaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'mLoaderView'", ProgressBar.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    TrainRealTimeViewFlipper target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mErrorOrEmptyView = null;
    target.mErrorOrEmptyText = null;
    target.mErrorOrEmptyImageView = null;
    target.mLoaderView = null;
    target.mViewFlipper = null;
  }
}

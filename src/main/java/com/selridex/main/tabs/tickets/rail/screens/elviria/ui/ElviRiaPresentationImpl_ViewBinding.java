/*
 * Wires an ElviRiaPresentationImpl to the views of an inflated layout. The constructor looks up
 * five views by resource id inside source and stores each one in a field of the target, and unbind
 * clears those fields again. The binding holds the target between the two calls, so each binding
 * can be unbound once.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public final class ElviRiaPresentationImpl_ViewBinding implements Unbinder {
  private ElviRiaPresentationImpl target;

  public ElviRiaPresentationImpl_ViewBinding(ElviRiaPresentationImpl target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // another type, so the layout must contain all five views; a failing lookup leaves the later
    // fields unset.
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'mErrorText'", TextView.class);
    target.smartCardDeliveryContainer = Utils.findRequiredViewAsType(source, R.id.smartCardDeliveryTicketContainer, "field 'smartCardDeliveryContainer'", LinearLayout.class);
    target.rvElviRia = Utils.findRequiredViewAsType(source, R.id.rvElviRia, "field 'rvElviRia'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ElviRiaPresentationImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewFlipper = null;
    target.mErrorText = null;
    target.smartCardDeliveryContainer = null;
    target.rvElviRia = null;
    target.swipeContainer = null;
  }
}

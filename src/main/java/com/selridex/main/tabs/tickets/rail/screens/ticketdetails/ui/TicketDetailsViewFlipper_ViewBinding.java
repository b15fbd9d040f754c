/*
 * Fills the view fields that a TicketDetailsViewFlipper uses for its list, its error or empty
 * message, loading and page switching, taking each from a view found by id in source. unbind
 * clears them again. A field is valid only between construction and unbind, and unbind may be
 * called once.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class TicketDetailsViewFlipper_ViewBinding implements Unbinder {
  private TicketDetailsViewFlipper target;

  public TicketDetailsViewFlipper_ViewBinding(TicketDetailsViewFlipper target, View source) {
    this.target = target;

    // All five ids must resolve to views of the stated types within source; the first failing
    // lookup throws and leaves the later fields unset.
    target.mTicketDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.ticketDetailsRecyclerView, "field 'mTicketDetailsRecyclerView'", RecyclerView.class);
    target.mErrorOrEmptyView = Utils.findRequiredViewAsType(source, R.id.errorOrEmptyView, "field 'mErrorOrEmptyView'", RelativeLayout.class);
    target.mErrorOrEmptyText = Utils.findRequiredViewAsType(source, R.id.errorOrEmptyText, "field 'mErrorOrEmptyText'", TextView.class);
    target.mLoaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'mLoaderView'", ProgressBar.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    TicketDetailsViewFlipper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw rather than run again.
    this.target = null;

    target.mTicketDetailsRecyclerView = null;
    target.mErrorOrEmptyView = null;
    target.mErrorOrEmptyText = null;
    target.mLoaderView = null;
    target.mViewFlipper = null;
  }
}

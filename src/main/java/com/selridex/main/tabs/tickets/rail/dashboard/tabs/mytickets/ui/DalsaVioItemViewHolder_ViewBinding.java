/*
 * Looks up the four views of a DalsaVioItemViewHolder row and its opacity list, assigns them to
 * the holder, and clears them again in unbind.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

/**
 * Binder for DalsaVioItemViewHolder. Each view must exist with the expected type, or
 * construction throws with the field name.
 */
public class DalsaVioItemViewHolder_ViewBinding implements Unbinder {
  private DalsaVioItemViewHolder target;

  public DalsaVioItemViewHolder_ViewBinding(DalsaVioItemViewHolder target, View source) {
    this.target = target;

    target.ticketDate = Utils.findRequiredViewAsType(source, R.id.ticketDate, "field 'ticketDate'", TextView.class);
    target.ticketType = Utils.findRequiredViewAsType(source, R.id.ticketType, "field 'ticketType'", ImageView.class);
    target.ticketOrigin = Utils.findRequiredViewAsType(source, R.id.ticketOrigin, "field 'ticketOrigin'", TextView.class);
    target.ticketDestination = Utils.findRequiredViewAsType(source, R.id.ticketDestination, "field 'ticketDestination'", TextView.class);
    // Five views in the holder's @BindViews order; ticketIconContainer is looked up only for this
    // list.
    target.viewsForOpacity = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.ticketDate, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketType, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketOrigin, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketDestination, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketIconContainer, "field 'viewsForOpacity'"));
  }

  @Override
  public void unbind() {
    DalsaVioItemViewHolder target = this.target;
    // target is nulled on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.ticketDate = null;
    target.ticketType = null;
    target.ticketOrigin = null;
    target.ticketDestination = null;
    target.viewsForOpacity = null;
  }
}

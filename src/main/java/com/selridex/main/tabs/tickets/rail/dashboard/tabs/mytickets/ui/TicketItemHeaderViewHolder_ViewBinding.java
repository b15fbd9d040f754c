/*
 * Binds TicketItemHeaderViewHolder's headerTitle to the refreshHeaderTitle view of its row and
 * nulls it on unbind. The lookup throws if that id is missing or not a TextView.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class TicketItemHeaderViewHolder_ViewBinding implements Unbinder {
  private TicketItemHeaderViewHolder target;

  public TicketItemHeaderViewHolder_ViewBinding(TicketItemHeaderViewHolder target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.refreshHeaderTitle, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketItemHeaderViewHolder target = this.target;
    // A second unbind throws IllegalStateException, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
  }
}

/*
 * Binds the refreshHeaderTitle field of TicketItemRefreshHeaderViewHolder to the TextView with the
 * same id in its row and releases it on unbind. TicketItemHeaderViewHolder_ViewBinding uses the
 * same view id.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public final class TicketItemRefreshHeaderViewHolder_ViewBinding implements Unbinder {
  private TicketItemRefreshHeaderViewHolder target;

  public TicketItemRefreshHeaderViewHolder_ViewBinding(TicketItemRefreshHeaderViewHolder target,
      View source) {
    this.target = target;

    target.refreshHeaderTitle = Utils.findRequiredViewAsType(source, R.id.refreshHeaderTitle, "field 'refreshHeaderTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketItemRefreshHeaderViewHolder target = this.target;
    // unbind works once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshHeaderTitle = null;
  }
}

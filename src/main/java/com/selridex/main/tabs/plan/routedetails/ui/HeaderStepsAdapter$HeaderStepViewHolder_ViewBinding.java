/*
 * Fills the alert view and tickets button fields of a HeaderStepViewHolder from the item view when
 * constructed, with ButterKnife's Utils throwing if either id is missing or has another type, and
 * nulls both fields again on unbind.
 */
package com.selridex.main.tabs.plan.routedetails.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridex.app.ui.alert.AlertView;
import com.southwesttrains.journeyplanner.R;

public class HeaderStepsAdapter$HeaderStepViewHolder_ViewBinding implements Unbinder {
  private HeaderStepsAdapter.HeaderStepViewHolder holder;

  public HeaderStepsAdapter$HeaderStepViewHolder_ViewBinding(HeaderStepsAdapter.HeaderStepViewHolder holder, View view) {
    this.holder = holder;
    holder.alertView = Utils.findRequiredViewAsType(view, R.id.alertView, "field 'alertView'", AlertView.class);
    holder.ctaView = Utils.findRequiredViewAsType(view, R.id.ctaTicketsRoute, "field 'ctaView'", Button.class);
  }

  @Override
  public void unbind() {
    HeaderStepsAdapter.HeaderStepViewHolder holder = this.holder;
    if(holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // The holder reference is cleared first, so a second unbind reaches the exception above
      // instead of clearing the fields again.
      this.holder = null;
      holder.alertView = null;
      holder.ctaView = null;
    }
  }
}

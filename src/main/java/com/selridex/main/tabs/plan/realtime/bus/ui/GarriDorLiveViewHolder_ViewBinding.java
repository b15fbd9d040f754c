/*
 * Looks up the live bus row's container and its four text views by id, throwing if any is missing
 * or has the wrong type, and nulls them all on unbind.
 */
package com.selridex.main.tabs.plan.realtime.bus.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class GarriDorLiveViewHolder_ViewBinding implements Unbinder {

  private GarriDorLiveViewHolder target;

  /**
   * containerView is bound as a plain View because only click handling is needed on it. The others
   * must be TextViews.
   */
  public GarriDorLiveViewHolder_ViewBinding(GarriDorLiveViewHolder target, View source) {
    this.target = target;

    target.containerView = Utils.findRequiredView(source, R.id.garriDorItemContainer, "field \'containerView\'");
    target.busNumber = Utils.findRequiredViewAsType(source, R.id.busNumber, "field \'busNumber\'", TextView.class);
    target.busDirection = Utils.findRequiredViewAsType(source, R.id.busDirection, "field \'busDirection\'", TextView.class);
    target.busCountdown = Utils.findRequiredViewAsType(source, R.id.busCountdown, "field \'busCountdown\'", TextView.class);
    target.busNextDepartures = Utils.findRequiredViewAsType(source, R.id.busNextDepartures, "field \'busNextDepartures\'", TextView.class);
  }

  @Override
  public void unbind() {
    GarriDorLiveViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;
    target.busNumber = null;
    target.busDirection = null;
    target.busCountdown = null;
    target.busNextDepartures = null;
  }
}

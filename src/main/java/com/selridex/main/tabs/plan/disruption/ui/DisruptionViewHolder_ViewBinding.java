/*
 * Looks up the disruption row's title, time and description text views in the item view, throwing
 * if any is missing or not a TextView, and nulls them on unbind.
 */
package com.selridex.main.tabs.plan.disruption.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class DisruptionViewHolder_ViewBinding implements Unbinder {

  private DisruptionViewHolder target;

  public DisruptionViewHolder_ViewBinding(DisruptionViewHolder target, View source) {
    this.target = target;

    target.disruptionTitle = Utils.findRequiredViewAsType(source, R.id.disruptionTitle, "field \'disruptionTitle\'", TextView.class);
    target.disruptionTime = Utils.findRequiredViewAsType(source, R.id.disruptionTime, "field \'disruptionTime\'", TextView.class);
    target.disruptionDescription = Utils.findRequiredViewAsType(source, R.id.disruptionDescription, "field \'disruptionDescription\'", TextView.class);
  }

  @Override
  public void unbind() {
    DisruptionViewHolder target = this.target;
    // Guards against a double unbind, which throws once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disruptionTitle = null;
    target.disruptionTime = null;
    target.disruptionDescription = null;
  }
}

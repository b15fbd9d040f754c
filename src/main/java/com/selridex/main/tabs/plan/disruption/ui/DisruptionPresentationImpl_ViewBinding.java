/*
 * Fills DisruptionPresentationImpl's toolbar and list fields from its root view, requiring each id
 * with the right type, and nulls them again on unbind.
 */
package com.selridex.main.tabs.plan.disruption.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class DisruptionPresentationImpl_ViewBinding implements Unbinder {

  private DisruptionPresentationImpl target;

  /**
   * Each lookup throws at once if the id is missing or the view is not a Toolbar or RecyclerView.
   */
  public DisruptionPresentationImpl_ViewBinding(DisruptionPresentationImpl target, View source) {
    this.target = target;

    target.disruptionToolbar = Utils.findRequiredViewAsType(source, R.id.disruptionToolbar, "field \'disruptionToolbar\'", Toolbar.class);
    target.disruptionList = Utils.findRequiredViewAsType(source, R.id.disruptionList, "field \'disruptionList\'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DisruptionPresentationImpl target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disruptionToolbar = null;
    target.disruptionList = null;
  }
}

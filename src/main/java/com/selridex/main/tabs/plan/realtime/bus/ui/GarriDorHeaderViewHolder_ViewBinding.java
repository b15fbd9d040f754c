/*
 * Binds the header's title TextView from the refreshHeaderTitle id, failing fast if that id is
 * missing. Unbind nulls the title and rejects a second call.
 */
package com.selridex.main.tabs.plan.realtime.bus.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class GarriDorHeaderViewHolder_ViewBinding implements Unbinder {

  private GarriDorHeaderViewHolder target;

  public GarriDorHeaderViewHolder_ViewBinding(GarriDorHeaderViewHolder target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.refreshHeaderTitle, "field \'headerTitle\'", TextView.class);
  }

  @Override
  public void unbind() {
    GarriDorHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
  }
}

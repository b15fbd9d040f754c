/*
 * Looks up fourteen views of a TrainRealTimeViewHolder by id in a source view and assigns them to
 * its fields, then nulls them all on unbind. Three of them (container, separator, countdown
 * container) are taken as plain View; the rest are checked against and cast to their declared
 * widget class. unbind can run only once, because a second call finds no target and throws.
 */
package com.selridex.main.tabs.plan.realtime.rail.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class TrainRealTimeViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the same fields; null after unbind.
   */
  private TrainRealTimeViewHolder target;

  public TrainRealTimeViewHolder_ViewBinding(TrainRealTimeViewHolder target, View source) {
    this.target = target;

    // findRequiredView only checks that the id exists; unlike findRequiredViewAsType it does no
    // class check, which suits fields declared as plain View.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.scheduledDepartureView = Utils.findRequiredViewAsType(source, R.id.scheduledDepartureTime, "field 'scheduledDepartureView'", TextView.class);
    target.destinationView = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destinationView'", TextView.class);
    target.expectedDepartureView = Utils.findRequiredViewAsType(source, R.id.expectedDepartureTime, "field 'expectedDepartureView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusView'", TextView.class);
    target.platformView = Utils.findRequiredViewAsType(source, R.id.platform, "field 'platformView'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.containerCountDownMinutes = Utils.findRequiredView(source, R.id.containerCountdownMinutes, "field 'containerCountDownMinutes'");
    target.countDownIcon = Utils.findRequiredViewAsType(source, R.id.countDownIcon, "field 'countDownIcon'", ImageView.class);
    target.countdownMinutes = Utils.findRequiredViewAsType(source, R.id.countDownMinutes, "field 'countdownMinutes'", TextView.class);
    target.arrivalStatus = Utils.findRequiredViewAsType(source, R.id.arrivalStatus, "field 'arrivalStatus'", TextView.class);
    target.minutes = Utils.findRequiredViewAsType(source, R.id.realtime_minutes, "field 'minutes'", TextView.class);
    target.changes = Utils.findRequiredViewAsType(source, R.id.changes, "field 'changes'", TextView.class);
    target.statusContainer = Utils.findRequiredViewAsType(source, R.id.statusContainer, "field 'statusContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TrainRealTimeViewHolder target = this.target;
    // Guards against a double unbind by throwing rather than ignoring the call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views once the binding is
    // released.
    target.container = null;
    target.scheduledDepartureView = null;
    target.destinationView = null;
    target.expectedDepartureView = null;
    target.statusView = null;
    target.platformView = null;
    target.separator = null;
    target.containerCountDownMinutes = null;
    target.countDownIcon = null;
    target.countdownMinutes = null;
    target.arrivalStatus = null;
    target.minutes = null;
    target.changes = null;
    target.statusContainer = null;
  }
}

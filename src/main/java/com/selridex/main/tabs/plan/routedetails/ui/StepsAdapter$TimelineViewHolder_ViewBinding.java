/*
 * Connects a TimelineViewHolder to the views of one inflated step row. The constructor looks up
 * each required child of the source view by id and stores it in the matching holder field, and
 * unbind later drops those references. Lookups go through ButterKnife's Utils, which throws an
 * exception naming the field when a required view is absent, so every id listed here must exist in
 * the row layout. The holder is the only shared state; the binding keeps a reference to it until
 * unbind, which can succeed once.
 */
package com.selridex.main.tabs.plan.routedetails.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class StepsAdapter$TimelineViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private StepsAdapter.TimelineViewHolder target;

  public StepsAdapter$TimelineViewHolder_ViewBinding(StepsAdapter.TimelineViewHolder target,
      View source) {
    this.target = target;

    // Fields typed TextView, ImageView or ViewGroup use the AsType lookup, which also casts the
    // found view. Plain View fields use findRequiredView with no cast. The quoted field name is
    // only used in the error message when the id is missing.
    target.platform = Utils.findRequiredViewAsType(source, R.ViewIds.platform, "field 'platform'", TextView.class);
    target.delay = Utils.findRequiredViewAsType(source, R.ViewIds.delay, "field 'delay'", TextView.class);
    target.expectedTime = Utils.findRequiredViewAsType(source, R.ViewIds.expectedTime, "field 'expectedTime'", TextView.class);
    target.timeStart = Utils.findRequiredViewAsType(source, R.ViewIds.timeStart, "field 'timeStart'", TextView.class);
    // time and title are looked up with ids from butterknife.R.id rather than R.ViewIds, so the
    // row layout must use those ids for these two views.
    target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.busReplacementMessage = Utils.findRequiredViewAsType(source, R.ViewIds.busReplacementMessage, "field 'busReplacementMessage'", ViewGroup.class);
    target.description = Utils.findRequiredViewAsType(source, R.ViewIds.description, "field 'description'", TextView.class);
    target.lineFirstPart = Utils.findRequiredView(source, R.ViewIds.lineFirstPart, "field 'lineFirstPart'");
    target.lineImage = Utils.findRequiredView(source, R.ViewIds.lineImage, "field 'lineImage'");
    target.startLineImage = Utils.findRequiredView(source, R.ViewIds.startLineImage, "field 'startLineImage'");
    target.lineSecondPart = Utils.findRequiredView(source, R.ViewIds.lineSecondPart, "field 'lineSecondPart'");
    target.typeImage = Utils.findRequiredViewAsType(source, R.ViewIds.typeImage, "field 'typeImage'", ImageView.class);
    target.transportReplacementIcon = Utils.findRequiredView(source, R.ViewIds.transportReplacementIcon, "field 'transportReplacementIcon'");
    target.routeNavigationImage = Utils.findRequiredViewAsType(source, R.ViewIds.routeNavigationImage, "field 'routeNavigationImage'", ImageView.class);
    target.endingContainer = Utils.findRequiredView(source, R.ViewIds.endingContainer, "field 'endingContainer'");
    target.endTime = Utils.findRequiredViewAsType(source, R.ViewIds.endTime, "field 'endTime'", TextView.class);
    target.endingImage = Utils.findRequiredView(source, R.ViewIds.endingImage, "field 'endingImage'");
    target.endTitle = Utils.findRequiredViewAsType(source, R.ViewIds.endTitle, "field 'endTitle'", TextView.class);
    target.warnings = Utils.findRequiredViewAsType(source, R.ViewIds.warnings, "field 'warnings'", TextView.class);
    target.clickableRealTimeInformation = Utils.findRequiredView(source, R.ViewIds.clickableRealTimeInformation, "field 'clickableRealTimeInformation'");
    target.arrowImage = Utils.findRequiredView(source, R.ViewIds.arrowImage, "field 'arrowImage'");
    target.legTicketsCTA = Utils.findRequiredView(source, R.ViewIds.ctaTicketsLeg, "field 'legTicketsCTA'");
    target.descriptionTextContainer = Utils.findRequiredViewAsType(source, R.ViewIds.descriptionTextContainer, "field 'descriptionTextContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and this.target is cleared before the fields are cleared, so
    // a second unbind throws IllegalStateException instead of passing silently.
    StepsAdapter.TimelineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row views. Any bind code that
    // runs on this holder afterwards would meet null fields until it is bound again.
    target.platform = null;
    target.delay = null;
    target.expectedTime = null;
    target.timeStart = null;
    target.time = null;
    target.title = null;
    target.busReplacementMessage = null;
    target.description = null;
    target.lineFirstPart = null;
    target.lineImage = null;
    target.startLineImage = null;
    target.lineSecondPart = null;
    target.typeImage = null;
    target.transportReplacementIcon = null;
    target.routeNavigationImage = null;
    target.endingContainer = null;
    target.endTime = null;
    target.endingImage = null;
    target.endTitle = null;
    target.warnings = null;
    target.clickableRealTimeInformation = null;
    target.arrowImage = null;
    target.legTicketsCTA = null;
    target.descriptionTextContainer = null;
  }
}

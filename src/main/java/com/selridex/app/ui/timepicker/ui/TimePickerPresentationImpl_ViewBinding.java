/*
 * Fills the fourteen view fields of a TimePickerPresentationImpl from the dialog's view hierarchy
 * and clears them again on unbind. The ButterKnife.bind call in attachView leads to this
 * constructor, so every field is set before attachView wires its listeners and adapter.
 */
package com.selridex.app.ui.timepicker.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class TimePickerPresentationImpl_ViewBinding implements Unbinder {
  private TimePickerPresentationImpl target;

  public TimePickerPresentationImpl_ViewBinding(TimePickerPresentationImpl target, View source) {
    this.target = target;

    // Fields that are used only as a plain View go through findRequiredView with no type check.
    // Typed fields use findRequiredViewAsType, which also checks the view's class. Either lookup
    // fails if the id is missing from the layout.
    target.mHeaderControlsContainer = Utils.findRequiredView(source, R.id.headerContainer, "field 'mHeaderControlsContainer'");
    target.mLeaveAtContainer = Utils.findRequiredView(source, R.id.leaveAtContainer, "field 'mLeaveAtContainer'");
    target.mLeaveAtLabel = Utils.findRequiredViewAsType(source, R.id.leaveAtLabel, "field 'mLeaveAtLabel'", TextView.class);
    target.mLeaveAtSelector = Utils.findRequiredView(source, R.id.leaveAtSelector, "field 'mLeaveAtSelector'");
    target.mArriveByContainer = Utils.findRequiredView(source, R.id.arriveByContainer, "field 'mArriveByContainer'");
    target.mArriveByLabel = Utils.findRequiredViewAsType(source, R.id.arriveByLabel, "field 'mArriveByLabel'", TextView.class);
    target.mArriveBySelector = Utils.findRequiredView(source, R.id.arriveBySelector, "field 'mArriveBySelector'");
    // This view must be the CustomTimePicker subclass, because the presentation calls its
    // setHourCompat and setMinuteCompat.
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'mTimePicker'", CustomTimePicker.class);
    target.mDatePager = Utils.findRequiredViewAsType(source, R.id.datePager, "field 'mDatePager'", ViewPager.class);
    target.mPagerLeftArrow = Utils.findRequiredViewAsType(source, R.id.pagerLeftArrow, "field 'mPagerLeftArrow'", ImageView.class);
    target.mScrollLeftView = Utils.findRequiredView(source, R.id.scrollPagerLeft, "field 'mScrollLeftView'");
    target.mScrollRightView = Utils.findRequiredView(source, R.id.scrollPagerRight, "field 'mScrollRightView'");
    target.mInfoContainer = Utils.findRequiredView(source, R.id.infoContainer, "field 'mInfoContainer'");
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.infoText, "field 'mInfoText'", TextView.class);
  }

  @Override
  public void unbind() {
    TimePickerPresentationImpl target = this.target;
    // The target is cleared before its fields, so a repeated unbind throws here instead of
    // touching an object that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, presentation methods that read them, such as setInfoMessage
    // or setHeaderMode, must not run until the views are bound again.
    target.mHeaderControlsContainer = null;
    target.mLeaveAtContainer = null;
    target.mLeaveAtLabel = null;
    target.mLeaveAtSelector = null;
    target.mArriveByContainer = null;
    target.mArriveByLabel = null;
    target.mArriveBySelector = null;
    target.mTimePicker = null;
    target.mDatePager = null;
    target.mPagerLeftArrow = null;
    target.mScrollLeftView = null;
    target.mScrollRightView = null;
    target.mInfoContainer = null;
    target.mInfoText = null;
  }
}

/*
 * Drives the time picker dialog's views for a TimePickerPresenter. attachView binds the layout,
 * puts the header into leave-at mode, and wires the click, time, page and tap listeners. It also
 * builds the DatePagerAdapter that backs the date pager. User actions such as leave-at or
 * arrive-by taps, time changes, dialog buttons and confirmed single taps on the date pager are
 * forwarded to the presenter. The presenter calls back through the setters to update the header,
 * date, time and info text. attachView must run before the methods that use bound views or the
 * adapter, and destroy detaches the pager listeners and drops the presenter, adapter and context.
 */
package com.selridex.app.ui.timepicker.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GestureDetectorCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.southwesttrains.journeyplanner.R;

import java.util.Calendar;

import presenter.TimePickerPresenter;
import util.LeaveTimeUtils;

public class TimePickerPresentationImpl implements TimePickerView, TimePicker.OnTimeChangedListener, ViewPager.OnPageChangeListener {

  /**
   * Mode keys compared in setHeaderMode. Any other value hides the whole header.
   */
  private static final String LEAVE_AT_ARRIVE_BY = "leave_at_arrive_by";
  private static final String LEAVE_AT_ONLY = "leave_at_only";
  /**
   * minDate and maxDate are only stored here and then passed to the presenter when the date pager
   * is tapped.
   */
  private Calendar minDate;
  private Calendar maxDate;

  @BindView(R.id.headerContainer) View mHeaderControlsContainer;

  @BindView(R.id.leaveAtContainer) View mLeaveAtContainer;
  @BindView(R.id.leaveAtLabel) TextView mLeaveAtLabel;
  @BindView(R.id.leaveAtSelector) View mLeaveAtSelector;

  @BindView(R.id.arriveByContainer) View mArriveByContainer;
  @BindView(R.id.arriveByLabel) TextView mArriveByLabel;
  @BindView(R.id.arriveBySelector) View mArriveBySelector;

  @BindView(R.id.timePicker) CustomTimePicker mTimePicker;

  @BindView(R.id.datePager) ViewPager mDatePager;
  @BindView(R.id.pagerLeftArrow) ImageView mPagerLeftArrow;

  @BindView(R.id.scrollPagerLeft) View mScrollLeftView;
  @BindView(R.id.scrollPagerRight) View mScrollRightView;

  @BindView(R.id.infoContainer) View mInfoContainer;
  @BindView(R.id.infoText) TextView mInfoText;

  private DatePagerAdapter dateAdapter;
  private TimePickerPresenter presenter;
  private Context context;
  /**
   * Starts as false, so the setLeaveAtSelected(true) call in attachView gets past the early-return
   * guard and applies the initial colours.
   */
  private boolean leaveAtSelected;
  /**
   * Kept only so the tap listener can pass it to the presenter.
   */
  private String timeLabel;
  private GestureDetectorCompat gestureDetector;
  /**
   * Mirrors the arrow's visibility so onPageSelected can skip redundant visibility changes.
   */
  private boolean leftArrowVisible;

  public TimePickerPresentationImpl(TimePickerPresenter presenter, Context context) {
    this.presenter = presenter;
    this.context = context;
  }

  private void setLeftArrowVisible(boolean visible) {
    leftArrowVisible = visible;
    mPagerLeftArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void onNegativeClicked(final android.content.DialogInterface dialog, final int which) {
    presenter.onNegativeButtonClicked();
  }

  private void onNowClicked(final View view) {
    presenter.onNowClicked();
  }

  @Override public void setMaxDate(final Calendar date) {
    maxDate = date;
  }

  @Override public void setMinDate(final Calendar date) {
    minDate = date;
  }

  private void onLeaveAtClicked(final View view) {
    setLeaveAtSelected(true);
    presenter.onLeaveAtSelected();
  }

  private void onArriveByClicked(final View view) {
    setLeaveAtSelected(false);
    presenter.onArriveBySelected();
  }

  private boolean onDatePagerTouch(final View view, final MotionEvent event) {
    // Returning false leaves the event unconsumed, so the pager still handles swipes while the
    // detector only watches for single taps.
    gestureDetector.onTouchEvent(event);
    return false;
  }

  private void onScrollLeftClicked(final View view) {
    // Bounds checks keep navigation inside the adapter's range. With 7 pages and current item 6, a
    // right click does nothing.
    if (mDatePager.getCurrentItem() > 0) {
      mDatePager.setCurrentItem(mDatePager.getCurrentItem() - 1, true);
    }
  }

  private void onScrollRightClicked(final View view) {
    if (mDatePager.getCurrentItem() < dateAdapter.getCount() - 1) {
      mDatePager.setCurrentItem(mDatePager.getCurrentItem() + 1, true);
    }
  }

  private void onPositiveClicked(final android.content.DialogInterface dialog, final int which) {
    presenter.onPositiveButtonClicked();
  }

  @Override public AlertDialog createDialog(final View view, final androidx.appcompat.view.ContextThemeWrapper themedContext) {
    final AlertDialog dialog = new AlertDialog.Builder(themedContext, R.style.AlertDialogTheme)
        .setPositiveButton(context.getString(R.string.dialog_time_picker_positive_button),
            (final android.content.DialogInterface dialog1, final int which) -> onPositiveClicked(
                dialog1, which)).setNegativeButton(context.getString(R.string.dialog_time_picker_negative_button),
            (final android.content.DialogInterface dialog12, final int which) -> onNegativeClicked(
                dialog12, which))
        .setNeutralButton(context.getString(R.string.dialog_time_picker_now), null)
        .setView(view)
        .create();
    // The dialog is shown before getButton, because an AlertDialog creates its buttons only when
    // it is shown. The neutral button was given a null listener in the builder so that it exists.
    dialog.show();
    // The neutral button gets its own listener so that it does not dismiss the dialog
    final Button button = dialog.getButton(android.content.DialogInterface.BUTTON_NEUTRAL);
    button.setOnClickListener((final View view1) -> onNowClicked(view1));
    return dialog;
  }

  @Override public void setTimeLabel(final String label) {
    timeLabel = label;
  }

  @Override public void destroy() {
    // Both page listeners are removed before the adapter is released, so no callback reaches the
    // adapter or this object afterwards. Later presenter callbacks would find the presenter null.
    mDatePager.removeOnPageChangeListener(this);
    mDatePager.removeOnPageChangeListener(dateAdapter);
    dateAdapter.release();
    mDatePager.setAdapter(null);
    dateAdapter = null;
    context = null;
    presenter = null;
    gestureDetector = null;
  }

  @Override public void onPageScrolled(final int position, final float positionOffset,
      final int positionOffsetPixels) {
  }

  @Override public void onPageSelected(final int position) {
    // onPageSelected hides the arrow on the first page. On any other page it shows the arrow only
    // if it is currently hidden.
    if (position == 0) {
      setLeftArrowVisible(false);
    } else if (!leftArrowVisible) {
      setLeftArrowVisible(true);
    }
  }

  @Override public void onPageScrollStateChanged(final int state) {
  }

  @Override public void onTimeChanged(final TimePicker view, final int hourOfDay, final int minute) {
    // hourOfDay arrives in 0 to 23 form because attachView sets the picker to a 24-hour view.
    presenter.onTimeChanged(hourOfDay, minute);
  }

  @Override public void reportSelectedDate() {
    final Calendar calendar = dateAdapter.getSelectedDate();
    // Calendar.MONTH is zero-based, with January as 0, and is passed on unchanged.
    presenter.onDateSelected(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
  }

  @Override public void setInfoMessage(final String message) {
    // A null message hides the info area. An empty string still shows it, with blank text.
    if (message == null) {
      mInfoContainer.setVisibility(View.GONE);
    } else {
      mInfoContainer.setVisibility(View.VISIBLE);
      mInfoText.setText(message);
    }
  }

  @Override public void setLeaveAtSelected(final boolean selected) {
    // Repeated calls with the same value return early. When selected is true, the leave-at
    // selector shows and its label turns primary, while the arrive-by selector hides and its label
    // turns grey, and false reverses this.
    if (selected == leaveAtSelected) {
      return;
    }
    leaveAtSelected = selected;
    final int colorPrimary = androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary);
    final int secondaryGrey = androidx.core.content.ContextCompat.getColor(context, R.color.secondary_grey);
    mLeaveAtSelector.setVisibility(selected ? View.VISIBLE : View.GONE);
    mLeaveAtLabel.setTextColor(selected ? colorPrimary : secondaryGrey);
    mArriveBySelector.setVisibility(selected ? View.GONE : View.VISIBLE);
    mArriveByLabel.setTextColor(selected ? secondaryGrey : colorPrimary);
  }

  @Override public void setSelectedDate(final Calendar date) {
    if (date != null && dateAdapter != null) {
      dateAdapter.setSelectedDate(date);
      // If the selected date is not among the adapter's current pages, the adapter is set on the
      // pager again so the pager rebuilds its pages. It then jumps, without animation, to the
      // selected position.
      if (dateAdapter.indexOfSelectedDate() != -1) {
        mDatePager.setCurrentItem(dateAdapter.getSelectedPosition(), false);
      } else {
        mDatePager.setAdapter(dateAdapter);
        mDatePager.setCurrentItem(dateAdapter.getSelectedPosition(), false);
      }
    }
  }

  @Override public void setHeaderMode(final String mode) {
    // Switching on a String throws a NullPointerException if mode is null. In LEAVE_AT_ONLY the
    // leave-at container keeps its current visibility but stops reacting to clicks and focus.
    switch (mode) {
      case LEAVE_AT_ARRIVE_BY:
        mHeaderControlsContainer.setVisibility(View.VISIBLE);
        mArriveByContainer.setVisibility(View.VISIBLE);
        mLeaveAtContainer.setVisibility(View.VISIBLE);
        mLeaveAtContainer.setClickable(true);
        mLeaveAtContainer.setFocusable(true);
        break;
      case LEAVE_AT_ONLY:
        mHeaderControlsContainer.setVisibility(View.VISIBLE);
        mArriveByContainer.setVisibility(View.GONE);
        mLeaveAtContainer.setClickable(false);
        mLeaveAtContainer.setFocusable(false);
        break;
      default:
        mHeaderControlsContainer.setVisibility(View.GONE);
        break;
    }
  }

  @Override public void attachView(final View view, final androidx.appcompat.view.ContextThemeWrapper themedContext) {
    // The views are bound first, because every later step uses them. The presenter is then told
    // that leave-at is selected so its state matches the header.
    ButterKnife.bind(this, view);
    setLeaveAtSelected(true);
    presenter.onLeaveAtSelected();
    mLeaveAtContainer.setOnClickListener((final View view1) -> onLeaveAtClicked(view1));
    mArriveByContainer.setOnClickListener((final View view1) -> onArriveByClicked(view1));

    mTimePicker.setIs24HourView(true);
    mTimePicker.setOnTimeChangedListener(this);

    dateAdapter = new DatePagerAdapter(themedContext);
    dateAdapter.setStartDate(LeaveTimeUtils.getStartDate());
    mDatePager.setAdapter(dateAdapter);
    // The pager jumps to the selected page before this object is added as a page listener, so
    // onPageSelected does not fire for the starting page. For that reason the left arrow's
    // starting state is set by hand at the end of attachView.
    mDatePager.setCurrentItem(dateAdapter.getSelectedPosition(), false);
    dateAdapter.refresh();
    mDatePager.addOnPageChangeListener(dateAdapter);

    // The detector uses the stored context rather than the themed one, and its taps reach the
    // presenter through TapListener.
    gestureDetector = new GestureDetectorCompat(context, new TapListener());
    mDatePager.setOnTouchListener((final View view1, final MotionEvent event) -> onDatePagerTouch(view1, event));

    mScrollLeftView.setOnClickListener((final View view1) -> onScrollLeftClicked(view1));
    mScrollRightView.setOnClickListener((final View view1) -> onScrollRightClicked(view1));
    mDatePager.addOnPageChangeListener(this);
    if (mDatePager.getCurrentItem() == 0) {
      setLeftArrowVisible(false);
    }
  }

  @Override public void setTimeOfDay(final Calendar timeOfDay) {
    // Only the hour and minute are taken from timeOfDay, and HOUR_OF_DAY is in 24-hour form to
    // match the picker.
    mTimePicker.setHourCompat(timeOfDay.get(Calendar.HOUR_OF_DAY));
    mTimePicker.setMinuteCompat(timeOfDay.get(Calendar.MINUTE));
  }

  /**
   * Confirmed single taps exclude the first tap of a double tap. Each one sends the stored label,
   * the adapter's selected date and the min and max bounds to the presenter.
   */
  class TapListener extends GestureDetector.SimpleOnGestureListener {

    @Override public boolean onSingleTapConfirmed(final MotionEvent e) {
      presenter.onDatePagerTapped(timeLabel, dateAdapter.getSelectedDate(), minDate, maxDate);
      return super.onSingleTapConfirmed(e);
    }
  }
}

/*
 * Fills one row of a real-time train list from a TrainDeparture. bind runs a fixed series of
 * update steps, each setting text, colour, strike-through or visibility on the row's views.
 * updatePlatform writes an empty status back onto the departure when it has none, which
 * updateStatus relies on because it switches on that string. The last step reads the visibility
 * the earlier steps left behind to decide whether the status container shows at all. Because
 * RecyclerView reuses holders, most branches set both the on and the off state of a view so a new
 * row does not keep an old row's look.
 */
package com.selridex.main.tabs.plan.realtime.rail.ui;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.model.train.TrainDeparture;
import com.southwesttrains.journeyplanner.R;

import compat.ContextColors;

import formatting.DelayFormatter;

import utils.StatusText;

import utils.TicketDateUtils;

public class TrainRealTimeViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.container)
  View container;
  @BindView(R.id.scheduledDepartureTime)
  TextView scheduledDepartureView;
  @BindView(R.id.destination)
  TextView destinationView;
  @BindView(R.id.expectedDepartureTime)
  TextView expectedDepartureView;
  @BindView(R.id.status)
  TextView statusView;
  @BindView(R.id.platform)
  TextView platformView;
  /**
   * Shown or hidden per row by bind's separator flag; INVISIBLE keeps its layout space.
   */
  @BindView(R.id.separator)
  View separator;
  @BindView(R.id.containerCountdownMinutes)
  View containerCountDownMinutes;
  @BindView(R.id.countDownIcon)
  ImageView countDownIcon;
  @BindView(R.id.countDownMinutes)
  TextView countdownMinutes;
  @BindView(R.id.arrivalStatus)
  TextView arrivalStatus;
  /**
   * Unit label beside the countdown number; hidden when the row shows the due text instead of a
   * number.
   */
  @BindView(R.id.realtime_minutes)
  TextView minutes;
  @BindView(R.id.changes)
  TextView changes;
  /**
   * Its visibility is never set from the data directly, only derived from four of its children in
   * updateStatusContainerVisibility.
   */
  @BindView(R.id.statusContainer)
  ViewGroup statusContainer;


  public TrainRealTimeViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }


  /**
   * Multi-leg departures use their ready-made display string for the scheduled time; single-leg
   * ones format the raw scheduled time. countdown and dueLimit may be null, which hides the
   * countdown.
   */
  public void bind(Context context, TrainDeparture trainObject, boolean separator, boolean isArrival, Integer countdown, Integer dueLimit) {
    if (trainObject.isMultiLeg()) {
      scheduledDepartureView.setText(trainObject.getScheduledTimeDisplay());
    } else {
      scheduledDepartureView.setText(TicketDateUtils.formatTime(trainObject.getScheduledTime(), TicketDateUtils.timeFormat));
    }
    updateCountdown(context, trainObject, isArrival, countdown, dueLimit);
    updateDestination(context, trainObject, isArrival);
    // Must come before updateStatus, since it turns a missing status into an empty string.
    updatePlatform(context, trainObject);
    this.separator.setVisibility(separator ? View.VISIBLE : View.INVISIBLE);
    updateStatus(context, trainObject);
    updateChanges(context, trainObject);
    // Runs last because it depends on the visibility every earlier step has set.
    updateStatusContainerVisibility();
  }

  /**
   * Both limits are needed; if either is missing the countdown is hidden whatever the train's
   * minutes are.
   */
  private boolean hasCountdownValues(Integer countdown, Integer dueLimit) {
    return countdown != null && dueLimit != null;
  }

  /**
   * A null minutesTillArrival counts as not due. countdown is unboxed here, so callers must first
   * check it is non-null, as updateCountdown does through hasCountdownValues.
   */
  private boolean isDue(TrainDeparture trainObject, Integer countdown) {
    return trainObject.getMinutesTillArrival() != null && trainObject.getMinutesTillArrival() <= countdown;
  }

  /**
   * Chooses one of three states. With countdown 10 and dueLimit 1: 12 minutes hides the countdown,
   * 7 minutes shows "7" with the minutes label in the normal colour, and 1 minute shows the due
   * icon and text in the due colour.
   */
  private void updateCountdown(Context context, TrainDeparture trainObject, boolean isArrival, Integer countdown, Integer dueLimit) {
    // Arrival rows leave the countdown views untouched
    if (!isArrival) {
      if (hasCountdownValues(countdown, dueLimit)) {
        if (isDue(trainObject, countdown)) {
          containerCountDownMinutes.setVisibility(View.VISIBLE);
          arrivalStatus.setVisibility(View.VISIBLE);
          // Inside the countdown window, a value at or below dueLimit switches from a number to
          // the due wording.
          if (trainObject.getMinutesTillArrival() <= dueLimit) {
            countDownIcon.setImageResource(R.drawable.ic_countdown_icon_due);
            countdownMinutes.setText(R.string.real_time_due);
            countdownMinutes.setTextColor(ContextColors.getColor(context, R.color.real_time_countdown_due));
            minutes.setVisibility(View.GONE);
            arrivalStatus.setText(R.string.real_time_to_platform);
            arrivalStatus.setTextColor(ContextColors.getColor(context,R.color.real_time_countdown_due));
          } else {
            countDownIcon.setImageResource(R.drawable.ic_countdown_icon);
            countdownMinutes.setVisibility(View.VISIBLE);
            countdownMinutes.setText(String.valueOf(trainObject.getMinutesTillArrival()));
            countdownMinutes.setTextColor(ContextColors.getColor(context,R.color.real_time_countdown));
            minutes.setVisibility(View.VISIBLE);
            arrivalStatus.setText(R.string.real_time_to_platform);
            arrivalStatus.setTextColor(ContextColors.getColor(context,R.color.real_time_countdown));
          }
        } else {
          // The train is further away than the countdown window.
          containerCountDownMinutes.setVisibility(View.GONE);
          arrivalStatus.setVisibility(View.GONE);
        }
      } else {
        // Reached when either limit is null.
        containerCountDownMinutes.setVisibility(View.GONE);
        arrivalStatus.setVisibility(View.GONE);
      }
    }
  }

    /**
     * Departure rows name where the train goes and arrival rows where it comes from, each through
     * its own format string.
     */
    private void updateDestination(Context context, TrainDeparture trainObject, boolean isArrival) {
    if (!isArrival) {
      destinationView.setText(context.getString(R.string.real_time_departures_item_prefix, trainObject.getDestination()));
    } else {
      destinationView.setText(context.getString(R.string.real_time_arrivals_item_prefix, trainObject.getOrigin()));
    }
  }

  private void updatePlatform(Context context, TrainDeparture trainObject) {
    // Null and empty platforms both hide the platform text.
    if (!TextUtils.isEmpty(trainObject.getPlatform())) {
      platformView.setText(context.getString(R.string.real_time_train_platform, trainObject.getPlatform()));
      platformView.setVisibility(View.VISIBLE);
    } else {
      platformView.setVisibility(View.GONE);
    }

    // Normalises a null status to "" so the string switch in updateStatus does not throw a
    // NullPointerException.
    if (TextUtils.isEmpty(trainObject.getStatus())) {
      trainObject.setStatus("");
    }
  }

  private void updateStatus(Context context, TrainDeparture trainObject) {

    String delayAmount = "";
    String status = trainObject.getStatus();
    // Case labels must match exactly; other spellings or casing fall to default.
    switch (status) {
      // Cancelled trains strike through the scheduled time and show no expected time.
      case "CANCELLED":
        scheduledDepartureView.setPaintFlags(scheduledDepartureView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        expectedDepartureView.setVisibility(View.INVISIBLE);
        statusView.setText(StatusText.forStatus("CANCELLED"));
        statusView.setVisibility(View.VISIBLE);
        statusView.setTextColor(context.getColor(R.color.rail_calling_point_cancelled));
        break;
      // A delay without a usable expected time: scheduled time stays unstruck and the label is
      // grey.
      case "DELAYED":
        scheduledDepartureView.setPaintFlags(scheduledDepartureView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        statusView.setText(StatusText.forStatus("DELAYED"));
        statusView.setVisibility(View.VISIBLE);
        statusView.setTextColor(context.getColor(R.color.light_grey));
        expectedDepartureView.setVisibility(View.INVISIBLE);
        break;
      case "LATE":
        // A single-leg LATE train with no expected time, or one equal to the scheduled time, is
        // shown exactly like DELAYED. Multi-leg trains always take the else branch.
        if (!(trainObject.isMultiLeg()) && (TextUtils.isEmpty(trainObject.getExpectedTime()) || TicketDateUtils.isSameTime(trainObject.getScheduledTime(), trainObject.getExpectedTime()))) {
          scheduledDepartureView.setPaintFlags(scheduledDepartureView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
          expectedDepartureView.setVisibility(View.INVISIBLE);
          statusView.setText(StatusText.forStatus("DELAYED"));
          statusView.setVisibility(View.VISIBLE);
          statusView.setTextColor(context.getColor(R.color.light_grey));
          // Leaves the switch early so the shared code after the if/else, which shows the expected
          // time, is skipped.
          break;
        } else {
          scheduledDepartureView.setPaintFlags(scheduledDepartureView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
          if (trainObject.isMultiLeg()) {
            expectedDepartureView.setText(trainObject.getExpectedTimeDisplay());
            // Multi-leg delay text comes from the stored delay time when present; single-leg delay
            // is computed from the gap between scheduled and expected times.
            if (trainObject.getDelayTime() != null) {
              delayAmount = DelayFormatter.formatDelayTime(trainObject.getDelayTime());
            }
          } else {
            expectedDepartureView.setText(TicketDateUtils.formatTime(trainObject.getExpectedTime(), TicketDateUtils.timeFormat));
            delayAmount = DelayFormatter.formatDelay(TicketDateUtils.timeBetween(trainObject.getScheduledTime(), trainObject.getExpectedTime()));
          }
        }
        expectedDepartureView.setVisibility(View.VISIBLE);
        // When no delay text could be made, for example a multi-leg train with no delay time, the
        // generic delayed label is used instead.
        if (!TextUtils.isEmpty(delayAmount)) {
          statusView.setText(delayAmount);
        } else {
          statusView.setText(StatusText.forStatus("DELAYED"));
        }
        statusView.setVisibility(View.VISIBLE);
        statusView.setTextColor(context.getColor(R.color.delays));
        break;
      // On-time and empty statuses hide the status label, but if the expected time differs from
      // the scheduled one the new time is still shown and the old one struck through.
      case "ON TIME":
      case "":
        statusView.setText("");
        statusView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(trainObject.getExpectedTime()) && !TicketDateUtils.isSameTime(trainObject.getScheduledTime(), trainObject.getExpectedTime())) {
          scheduledDepartureView.setPaintFlags(scheduledDepartureView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
          if (trainObject.isMultiLeg()) {
            expectedDepartureView.setText(trainObject.getExpectedTimeDisplay());
          } else {
            expectedDepartureView.setText(TicketDateUtils.formatTime(trainObject.getExpectedTime(), TicketDateUtils.timeFormat));
          }
          expectedDepartureView.setVisibility(View.VISIBLE);
          break;
        }
        // Times match or no expected time is known, so any strike-through left from a previous row
        // is removed.
        scheduledDepartureView.setPaintFlags(scheduledDepartureView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        expectedDepartureView.setVisibility(View.INVISIBLE);
        break;
      // Any other status leaves the scheduled, expected and status views as they were before this
      // call.
      default:
        break;
    }
  }

  private void updateChanges(Context context, TrainDeparture trainObject) {
    int changes = trainObject.getChanges();
    // Zero or negative change counts hide the changes label.
    if (changes > 0) {
      this.changes.setVisibility(View.VISIBLE);
      // Singular and plural use separate strings, both given the count.
      if (changes == 1) {
        this.changes.setText(context.getString(R.string.real_time_train_one_change, changes));
      } else {
        this.changes.setText(context.getString(R.string.real_time_train_changes, changes));
      }

      int color;
      // -1 means no drawable
      int drawable = -1;
      // A delay on an onward leg uses the delay colour and icon; otherwise the text is grey with
      // no icon.
      if (trainObject.isHasOnWardLegsDelay()) {
        color = R.color.delays;
        drawable = R.drawable.ic_disrupton_delays;
      } else {
        color = R.color.light_grey;
      }
      applyChangesStyle(context, color, drawable);

    } else {
      this.changes.setVisibility(View.GONE);
    }
  }

  /**
   * Passing -1 clears any start drawable a reused row may still carry; any other value is loaded
   * as the start drawable.
   */
  private void applyChangesStyle(Context context, int color, int drawable) {
    changes.setTextColor(context.getColor(color));
    if (drawable == -1) {
      changes.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    } else {
      changes.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(drawable), null, null, null);
      // getDimension returns pixels as a float, which the cast truncates to whole pixels for the
      // padding.
      changes.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.default_elevation));
    }
  }

  private void updateStatusContainerVisibility() {
    // INVISIBLE counts as not shown, so an arrival row with no platform and matching scheduled and
    // expected times can collapse the whole container, if its arrival status view is not visible
    // either.
    if(expectedDepartureView.getVisibility() != View.VISIBLE &&
          statusView.getVisibility() != View.VISIBLE &&
          platformView.getVisibility() != View.VISIBLE &&
          arrivalStatus.getVisibility() != View.VISIBLE)
    {
      statusContainer.setVisibility(View.GONE);
    }
    else
    {
      statusContainer.setVisibility(View.VISIBLE);
    }
  }
}

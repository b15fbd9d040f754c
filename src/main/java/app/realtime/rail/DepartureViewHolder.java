/*
 * Fills one real-time train row from a TrainDeparture: scheduled time, countdown, destination or
 * origin, platform, status with an expected time, and the number of changes. bind runs its helpers
 * in a fixed order. bindPlatform turns a null or empty status into "" before bindStatus switches
 * on it, and updateVisibility runs last because it reads the visibility the other helpers left.
 * Holders are recycled, so most branches set both text and visibility, and they add strike-through
 * with | or remove it with & ~ instead of leaving an earlier row's state.
 */
package app.realtime.rail;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.TimeFormatter;
import app.ui.binding3.RealTimeTrainBinding;
import app.util2.DateUtils;
import app.util2.StatusText;
import com.selridex.app.model.train.TrainDeparture;
import com.southwesttrains.journeyplanner.R;

public class DepartureViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-visible so that DepartureAdapter can attach its click listener to the row container.
     */
    RealTimeTrainBinding binding;

    public DepartureViewHolder(RealTimeTrainBinding b) {
        super(b.getRoot());
        binding = b;
    }

    public void bind(Context context, TrainDeparture departure, boolean showSeparator, boolean arrivalsMode, Integer maxCountdownDisplayMins, Integer nowArrivingThresholdMins) {

        String departureTime = formatDepartureTime(departure);
        // Set before bindStatus, which may then strike this text through for late or cancelled
        // trains.
        binding.scheduledDepartureTime.setText(departureTime);

        bindCountdown(context, departure, arrivalsMode, maxCountdownDisplayMins, nowArrivingThresholdMins);

        bindDestination(context, departure, arrivalsMode);

        bindPlatform(context, departure);

        binding.separator.setVisibility(showSeparator ? View.VISIBLE : View.INVISIBLE);

        bindStatus(context, departure);

        bindChanges(context, departure);

        updateVisibility();

    }

    /**
     * Only departures mode touches the countdown views. With a max of 10 and a threshold of 1: 12
     * minutes hides the countdown, 5 minutes shows the number 5 with the minutes label, and 1 or 0
     * minutes shows the due icon and text in the due colour.
     */
    private void bindCountdown(Context context, TrainDeparture departure, boolean arrivalsMode, Integer maxCountdownDisplayMins, Integer nowArrivingThresholdMins) {

        if (!arrivalsMode) {

            if (hasCountdownValues(maxCountdownDisplayMins, nowArrivingThresholdMins)) {

                if (isDueSoon(departure, maxCountdownDisplayMins)) {

                    binding.containerCountdownMinutes.setVisibility(View.VISIBLE);
                    binding.arrivalStatus.setVisibility(View.VISIBLE);

                    // This unboxing is reached only after isDueSoon found the minutes non-null and
                    // hasCountdownValues found the threshold non-null.
                    if (departure.getMinutesTillArrival() <= nowArrivingThresholdMins) {
                        binding.countDownIcon.setImageResource(R.drawable.ic_countdown_icon_due);
                        binding.countDownMinutes.setText(R.string.real_time_due);
                        binding.countDownMinutes.setTextColor(ContextCompat.getColor(context, R.color.real_time_countdown_due));
                        binding.realtimeMinutes.setVisibility(View.GONE);
                        binding.arrivalStatus.setText(R.string.real_time_to_platform);
                        binding.arrivalStatus.setTextColor(ContextCompat.getColor(context, R.color.real_time_countdown_due));
                    } else {
                        binding.countDownIcon.setImageResource(R.drawable.ic_countdown_icon);
                        binding.countDownMinutes.setVisibility(View.VISIBLE);
                        binding.countDownMinutes.setText(String.valueOf(departure.getMinutesTillArrival()));
                        binding.countDownMinutes.setTextColor(ContextCompat.getColor(context, R.color.real_time_countdown));
                        binding.realtimeMinutes.setVisibility(View.VISIBLE);
                        binding.arrivalStatus.setText(R.string.real_time_to_platform);
                        binding.arrivalStatus.setTextColor(ContextCompat.getColor(context, R.color.real_time_countdown));
                    }

                } else {
                    binding.containerCountdownMinutes.setVisibility(View.GONE);
                    binding.arrivalStatus.setVisibility(View.GONE);
                }

            } else {

                binding.containerCountdownMinutes.setVisibility(View.GONE);
                binding.arrivalStatus.setVisibility(View.GONE);

            }

        }

    }

    /**
     * A missing minute count means no countdown. maxCountdownDisplayMins is unboxed for the
     * comparison, so bindCountdown checks that it is non-null before calling this.
     */
    private boolean isDueSoon(TrainDeparture departure, Integer maxCountdownDisplayMins) {
        return departure.getMinutesTillArrival() != null && departure.getMinutesTillArrival() <= maxCountdownDisplayMins;
    }

    private boolean hasCountdownValues(Integer maxCountdownDisplayMins, Integer nowArrivingThresholdMins) {
        return maxCountdownDisplayMins != null && nowArrivingThresholdMins != null;
    }

    private void bindChanges(Context context, TrainDeparture departure) {

        if (departure.getChanges() > 0) {

            // Despite its name, color holds the icon drawable id passed to applyChangeStyle, and
            // -1 means no icon; color_icon holds the text colour resource.
            int color = -1;
            int color_icon = R.color.light_grey;

            binding.changes.setVisibility(View.VISIBLE);

            // One change uses the singular string and any higher count the plural one; both
            // receive the count as a format argument.
            if (departure.getChanges() == 1) {
                binding.changes.setText(context.getString(R.string.real_time_train_one_change, departure.getChanges()));
            } else {
                binding.changes.setText(context.getString(R.string.real_time_train_changes, departure.getChanges()));
            }

            // A delay on a later leg switches the text to the delay colour and adds the delay
            // icon.
            if (departure.isHasOnWardLegsDelay()) {

                color_icon = R.color.delays;
                color = R.drawable.ic_disrupton_delays;

            }

            applyChangeStyle(context, color_icon, color);

        } else {
            binding.changes.setVisibility(View.GONE);
        }

    }

    private void bindPlatform(Context context, TrainDeparture departure) {

        // nop is true for a null or empty platform, which hides the platform line.
        boolean nop = TextUtils.isEmpty(departure.getPlatform());

        if (!nop) {
            binding.platform.setText(context.getString(R.string.real_time_train_platform, departure.getPlatform()));
            binding.platform.setVisibility(View.VISIBLE);
        } else {
            binding.platform.setVisibility(View.GONE);
        }

        // A null status becomes "" here, because the switch in bindStatus would throw on null and
        // should treat it like on time; that is why bind calls bindPlatform first.
        if (TextUtils.isEmpty(departure.getStatus())) departure.setStatus("");

    }

    private void bindDestination(Context context, TrainDeparture departure, boolean arrivalsMode) {

        if (!arrivalsMode) {
            // Departures show where the train goes and arrivals where it came from, each through a
            // formatted prefix string.
            binding.destination.setText(context.getString(R.string.real_time_departures_item_prefix, departure.getDestination()));
        } else {
            binding.destination.setText(context.getString(R.string.real_time_arrivals_item_prefix, departure.getOrigin()));
        }

    }

    private void bindStatus(Context context, TrainDeparture departure) {

        // Most cases set the strike-through and both the expected-time and status views
        // explicitly, since a recycled row may still show an earlier train.
        switch (departure.getStatus()) {

            case "ON TIME":
            case "":

                binding.status.setText("");
                binding.status.setVisibility(View.GONE);

                // With no expected time, the row shows a plain scheduled time and nothing else.
                if (TextUtils.isEmpty(departure.getExpectedTime())) {

                    binding.scheduledDepartureTime.setPaintFlags(binding.scheduledDepartureTime.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    binding.expectedDepartureTime.setVisibility(View.INVISIBLE);

                } else {
                    // An expected time counts as a change only when DateUtils.isWithinMinute
                    // rejects it. The scheduled time is then struck through and the expected time
                    // shown. Multi-leg trips use the ready-made display string; other trips
                    // reformat the expected time from UTC to time of day.
                    if (!DateUtils.isWithinMinute(departure.getScheduledTime(), departure.getExpectedTime())) {
                        binding.scheduledDepartureTime.setPaintFlags(binding.scheduledDepartureTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        if (departure.isMultiLeg()) {
                            binding.expectedDepartureTime.setText(departure.getExpectedTimeDisplay());
                        } else {
                            binding.expectedDepartureTime.setText(DateUtils.reformatFromUtc(departure.getExpectedTime(), DateUtils.timeOfDayFormat));
                        }
                        binding.expectedDepartureTime.setVisibility(View.VISIBLE);
                    } else {
                        binding.scheduledDepartureTime.setPaintFlags(binding.scheduledDepartureTime.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                        binding.expectedDepartureTime.setVisibility(View.INVISIBLE);
                    }
                }

                break;

            case "CANCELLED":

                // A cancelled train keeps its scheduled time, struck through, with no expected
                // time and the cancelled label in the cancellation colour.
                binding.scheduledDepartureTime.setPaintFlags(binding.scheduledDepartureTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                binding.expectedDepartureTime.setVisibility(View.INVISIBLE);

                binding.status.setText(StatusText.getStatusText("CANCELLED"));
                binding.status.setVisibility(View.VISIBLE);
                binding.status.setTextColor(context.getColor(R.color.rail_calling_point_cancelled));

                break;


            case "PART_CANCELLED":


                binding.expectedDepartureTime.setVisibility(View.INVISIBLE);
                binding.status.setText(context.getString(R.string.real_time_train_part_cancelled));
                binding.status.setVisibility(View.VISIBLE);
                binding.status.setTextColor(context.getColor(R.color.rail_calling_point_cancelled));

                break;

            // A late train shows its expected time only for a multi-leg trip, or when the expected
            // time lies outside a minute of the scheduled one. The scheduled time is then struck
            // through and the status shows the delay text, or the generic delayed text if that
            // text is empty. Otherwise only the delayed label appears.
            case "LATE":
                // Delayed


                if (departure.isMultiLeg() || (!TextUtils.isEmpty(departure.getExpectedTime()) && !DateUtils.isWithinMinute(departure.getScheduledTime(), departure.getExpectedTime()))) {

                    String delayText = "";

                    binding.scheduledDepartureTime.setPaintFlags(binding.scheduledDepartureTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    if (departure.isMultiLeg()) {
                        binding.expectedDepartureTime.setText(departure.getExpectedTimeDisplay());
                        if (departure.getDelayTime() != null) {
                            // For multi-leg trips the delay comes from getDelayTime, and the text
                            // stays empty when that is null.
                            delayText = TimeFormatter.formatDelayText(departure.getDelayTime());
                        }
                    } else {
                        binding.expectedDepartureTime.setText(DateUtils.reformatFromUtc(departure.getExpectedTime(), DateUtils.timeOfDayFormat));
                        // For single trips the delay is the number of seconds between the
                        // scheduled and expected times, formatted by TimeFormatter.
                        delayText = TimeFormatter.formatLateTime(DateUtils.secondsBetween(departure.getScheduledTime(), departure.getExpectedTime()));
                    }

                    binding.expectedDepartureTime.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(delayText)) {
                        binding.status.setText(delayText);
                    } else {
                        binding.status.setText(StatusText.getStatusText("DELAYED"));
                    }

                    binding.status.setVisibility(View.VISIBLE);
                    binding.status.setTextColor(context.getColor(R.color.delays));

                } else {

                    binding.scheduledDepartureTime.setPaintFlags(binding.scheduledDepartureTime.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    binding.expectedDepartureTime.setVisibility(View.INVISIBLE);
                    binding.status.setText(StatusText.getStatusText("DELAYED"));
                    binding.status.setVisibility(View.VISIBLE);
                    binding.status.setTextColor(context.getColor(R.color.delays));

                }

                break;

            case "DELAYED":

                // DELAYED shows only the label, never an expected time, and the scheduled time is
                // not struck through.
                binding.scheduledDepartureTime.setPaintFlags(binding.scheduledDepartureTime.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                binding.status.setText(StatusText.getStatusText("DELAYED"));
                binding.status.setVisibility(View.VISIBLE);
                binding.status.setTextColor(context.getColor(R.color.delays));
                binding.expectedDepartureTime.setVisibility(View.INVISIBLE);

                break;

        }

    }

    /**
     * Reformats getDepartureTime from UTC to time of day, or getScheduledTime when there is no
     * departure time. Two cases fall back to getScheduledTimeDisplay: a multi-leg trip without a
     * departure time, and a reformatted string that comes out empty.
     */
    private String formatDepartureTime(TrainDeparture departure) {

        if (departure.isMultiLeg() && departure.getDepartureTime() == null) {
            return departure.getScheduledTimeDisplay();
        }

        String departureTime = DateUtils.reformatFromUtc(departure.getDepartureTime() != null ? departure.getDepartureTime() : departure.getScheduledTime(), DateUtils.timeOfDayFormat);

        if (departureTime.isEmpty())
            departureTime = departure.getScheduledTimeDisplay();

        return departureTime;
    }

    private void applyChangeStyle(Context context, int colorResourceId, int iconResourceId) {

        binding.changes.setTextColor(context.getColor(colorResourceId));
        // -1 is the no-icon marker from bindChanges; clearing the drawables removes any icon a
        // recycled row still shows.
        if (iconResourceId == -1) {
            binding.changes.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

        } else {
            binding.changes.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(iconResourceId), null, null, null);
            // getDimension returns pixels as a float, and the cast drops the fraction.
            binding.changes.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.default_elevation));
        }

    }

    private void updateVisibility() {

        // The container is hidden only when none of its four children is VISIBLE. INVISIBLE counts
        // as hidden here, so a row whose only status view is an invisible expected time hides the
        // whole container.
        if (binding.expectedDepartureTime.getVisibility() != View.VISIBLE && binding.status.getVisibility() != View.VISIBLE && binding.platform.getVisibility() != View.VISIBLE && binding.arrivalStatus.getVisibility() != View.VISIBLE) {
            binding.statusContainer.setVisibility(View.GONE);
        } else {
            binding.statusContainer.setVisibility(View.VISIBLE);
        }

    }

}

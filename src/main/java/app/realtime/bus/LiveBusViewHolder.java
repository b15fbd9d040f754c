/*
 * Fills one live departure row from a RealTimeBusDataAttributesLive: line, direction, countdown,
 * the next few times and an operator icon. The adapter calls setShowClockTime before each bind,
 * which selects one of two time formats. The adapter also attaches the row click handler through
 * setClickListener.
 */
package app.realtime.bus;

import android.content.res.ColorStateList;
import android.view.View;

import com.selridex.main.tabs.plan.realtime.bus.net.models.RealTimeBusDataAttributesLive;
import app.pelvonor.OperatorGroup;
import com.southwesttrains.journeyplanner.R;

import androidx.core.content.ContextCompat;

import app.helpers.TimeFormatter;
import app.ui.binding3.RealTimeBusLiveBinding;

public class LiveBusViewHolder extends BusRowViewHolder<RealTimeBusDataAttributesLive> implements ClickableRow {

    RealTimeBusLiveBinding binding;
    private boolean showClockTime;
    private final ColorStateList defaultCountdownColors;

    public LiveBusViewHolder(RealTimeBusLiveBinding binding, boolean showClockTime) {
        super(binding.getRoot());
        this.binding = binding;
        this.showClockTime = showClockTime;
        // Text colours are captured once from the layout, so bind can restore them after a live
        // row has recoloured the countdown.
        this.defaultCountdownColors = binding.busCountdown.getTextColors();
    }

    @Override
    public void bind(RealTimeBusDataAttributesLive data) {
        binding.busNumber.setText(data.getLine());
        binding.busDirection.setText(binding.busDirection.getResources().getString(R.string.real_time_to_direction, data.getDirection()));

        // Holders are recycled, so every field a row may set conditionally is reset first;
        // otherwise a row would keep a previous bus's countdown, live icon or colour.
        binding.busCountdown.setText(null);
        binding.busCountdown.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        binding.busCountdown.setTextColor(defaultCountdownColors);
        binding.busNextDepartures.setText(null);

        // A zero expected time leaves the countdown text cleared.
        if (data.getExpectedTimeInSeconds() != 0) {
            // With showClockTime true the seconds go to TimeFormatter.formatDuration with false;
            // otherwise to TimeFormatter.formatTimeFromNow.
            String timeString = showClockTime ? TimeFormatter.formatDuration(data.getExpectedTimeInSeconds(), false) : TimeFormatter.formatTimeFromNow(data.getExpectedTimeInSeconds());

            binding.busCountdown.setText(timeString);
            // The live icon and the real_time_countdown colour appear only for live data with a
            // nonzero expected time.
            if (data.isLive()) {
                binding.busCountdown.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(binding.busDirection.getContext(), R.drawable.ic_livebus),
                        null, null, null);
                binding.busCountdown.setTextColor(ContextCompat.getColor(binding.busCountdown.getContext(), R.color.real_time_countdown));
            }

        }

        // At most 3 next departures are listed; null or empty lists leave the field cleared.
        if (data.getNext() != null && !data.getNext().isEmpty()) {
            binding.busNextDepartures.setText(TimeFormatter.buildDepartureList(data.getNext(), 3));
        }

        // FIRST_BUS rows get the operator icon at the start of the direction text.
        if (data.getOperatorGroup() == OperatorGroup.FIRST_BUS) {
            binding.busDirection.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(binding.busDirection.getContext(), R.drawable.ic_firstbus),
                    null, null, null);
        }

    }

    /**
     * Set by the adapter on every bind, so the constructor value only counts until the first bind.
     */
    public void setShowClockTime(boolean showClockTime) {
        this.showClockTime = showClockTime;
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        binding.rootLayout.setOnClickListener(listener);
    }
}

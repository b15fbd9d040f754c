/*
 * Fills one timetable departure row from a RealTimeBusDataAttributesTimetable: line, direction,
 * scheduled time and, for FIRST_BUS rows, an operator icon. Every bind overwrites all three text
 * fields, and row clicks go to the listener set on the container view.
 */
package app.realtime.bus;

import android.view.View;

import com.selridex.main.tabs.plan.realtime.bus.net.models.RealTimeBusDataAttributesTimetable;
import app.pelvonor.OperatorGroup;
import com.southwesttrains.journeyplanner.R;

import app.ui.binding3.RealTimeBusTimetableBinding;
import app.util2.DateUtils;

public class TimetableViewHolder extends BusRowViewHolder<RealTimeBusDataAttributesTimetable> implements ClickableRow {

    RealTimeBusTimetableBinding binding;

    public TimetableViewHolder(RealTimeBusTimetableBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(RealTimeBusDataAttributesTimetable item) {
        binding.busNumber.setText(item.getLine());
        binding.busDirection.setText(binding.busDirection.getResources().getString(R.string.real_time_to_direction, item.getDirection()));
        // DateUtils.reformatFromUtc reads the departure time as UTC and rewrites it in
        // DateUtils.timeFormat.
        binding.busCountdown.setText(DateUtils.reformatFromUtc(item.getDepartureTime(), DateUtils.timeFormat));

        if (item.getOperatorGroup() == OperatorGroup.FIRST_BUS) {
            binding.busDirection.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(binding.busDirection.getContext(), R.drawable.ic_firstbus),
                    null, null, null);
        }

    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        binding.container.setOnClickListener(listener);
    }
}

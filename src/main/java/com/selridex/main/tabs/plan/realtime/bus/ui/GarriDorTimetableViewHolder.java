/*
 * Shows one timetabled bus departure row with line, direction and a formatted scheduled departure
 * time. It adds an operator icon for the FIRST_BUS group and routes taps on the row container to a
 * click listener supplied from outside.
 */
package com.selridex.main.tabs.plan.realtime.bus.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.main.tabs.plan.realtime.bus.net.models.RealTimeBusDataAttributesTimetable;
import com.southwesttrains.journeyplanner.R;

import dateutils.TicketDateUtils;

import drawables.DrawableResources;

import operators.OperatorGroup;

public class GarriDorTimetableViewHolder extends BusBaseViewHolder<RealTimeBusDataAttributesTimetable>
    implements ClickableViewHolder {


    @BindView(R.id.garriDorItemContainer)
    View containerView;

    @BindView(R.id.busNumber)
    TextView busNumber;

    @BindView(R.id.busDirection)
    TextView busDirection;

    @BindView(R.id.busCountdown)
    TextView busCountdown;

    public GarriDorTimetableViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The whole row container receives taps, not any single text field.
        containerView.setOnClickListener(clickListener);
    }

    @Override
    public void bind(RealTimeBusDataAttributesTimetable busTime) {
        busNumber.setText(busTime.getLine());
        busDirection.setText(
                busDirection.getResources()
                        .getString(R.string.real_time_to_direction,
                                busTime.getDirection()));
        // The scheduled departure is formatted with TicketDateUtils.DEPARTURE_FORMAT. This row
        // type has no countdown or live styling.
        busCountdown
                .setText(TicketDateUtils.formatDate(busTime.getDepartureTime(), TicketDateUtils.DEPARTURE_FORMAT));
        // Only the FIRST_BUS group gets the operator icon, drawn at the start of the direction
        // text.
        if (busTime.getOperatorGroup() == OperatorGroup.FIRST_BUS) {
            busDirection.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    DrawableResources.getDrawable(busDirection.getContext(), R.drawable.ic_firstbus),
                    null,
                    null,
                    null);
        }
    }
}

/*
 * Shows one live bus departure row. It fills in the line, the direction, a countdown or clock time
 * and the next departures, and adds a live icon, a highlight colour and an operator icon when they
 * apply. The row's views are reset on every bind before the conditional styling is applied,
 * because a recycled holder may still carry a previous departure's styling.
 */
package com.selridex.main.tabs.plan.realtime.bus.ui;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import colors.ContextColors;

import com.selridex.main.tabs.plan.realtime.bus.net.models.RealTimeBusDataAttributesLive;
import com.southwesttrains.journeyplanner.R;

import drawables.DrawableResources;

import operators.OperatorGroup;

import formatting.DelayFormatter;

public class GarriDorLiveViewHolder extends BusBaseViewHolder<RealTimeBusDataAttributesLive>
    implements ClickableViewHolder {

    @BindView(R.id.garriDorItemContainer)
    View containerView;

    @BindView(R.id.busNumber)
    TextView busNumber;

    @BindView(R.id.busDirection)
    TextView busDirection;

    @BindView(R.id.busCountdown)
    TextView busCountdown;

    @BindView(R.id.busNextDepartures)
    TextView busNextDepartures;
    /**
     * Fixed per holder. true shows a countdown, false shows a clock time.
     */
    private final boolean relativeTime;

    /**
     * Captured in the constructor, before any bind can recolour the view, so it holds the layout's
     * original countdown colours for resetting.
     */
    private final ColorStateList defaultCountdownColors;

    public GarriDorLiveViewHolder(View itemView, boolean relativeTime) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.relativeTime = relativeTime;
        // Must follow ButterKnife.bind, since busCountdown is null before binding.
        this.defaultCountdownColors = busCountdown.getTextColors();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        containerView.setOnClickListener(clickListener);
    }

    @Override
    public void bind(RealTimeBusDataAttributesLive garriDor) {
        busNumber.setText(garriDor.getLine());
        busDirection.setText(busDirection.getResources()
                .getString(R.string.real_time_to_direction, garriDor.getDirection()));


        // Resets the text, icon and colour left by a previous bind, so a non-live or timeless
        // departure does not show a recycled live icon or highlight.
        busCountdown.setText(null);
        busCountdown.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        busCountdown.setTextColor(defaultCountdownColors);
        busNextDepartures.setText(null);

        // An expected time of 0 seconds counts as absent, and the countdown text stays
        // cleared.
        if (garriDor.getExpectedTimeInSeconds() != 0) {
            // The same seconds value is shown either as a countdown without the flag
            // formatCountdown receives, or as a clock time, depending on relativeTime.
            String time = relativeTime ? DelayFormatter.formatCountdown(garriDor.getExpectedTimeInSeconds(), false) :
                    DelayFormatter.formatTime(garriDor.getExpectedTimeInSeconds());
            busCountdown.setText(time);

            // The live icon and highlight colour apply only when a time is present, because they
            // sit inside the non-zero time check.
            if (garriDor.isLive()) {
                busCountdown.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        DrawableResources.getDrawable(busDirection.getContext(), R.drawable.ic_livebus),
                        null,
                        null,
                        null);
                busCountdown.setTextColor(ContextColors
                        .getColor(busCountdown.getContext(), R.color.real_time_countdown));
            }
        }
        // Null and empty lists both leave the next-departures text cleared. The formatter is given
        // 3 as its limit argument.
        if (garriDor.getNext() != null && !garriDor.getNext().isEmpty()) {
            busNextDepartures.setText(DelayFormatter.formatNextDepartures(garriDor.getNext(), 3));
        }
        // The operator icon is added only for the FIRST_BUS group. It sits on the direction text,
        // not the countdown.
        if (garriDor.getOperatorGroup() == OperatorGroup.FIRST_BUS) {
            busDirection.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    DrawableResources.getDrawable(busDirection.getContext(), R.drawable.ic_firstbus),
                    null,
                    null,
                    null);
        }

    }
}

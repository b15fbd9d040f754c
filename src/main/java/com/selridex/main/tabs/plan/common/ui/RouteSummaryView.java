/*
 * Renders a one-row summary of a route: a total-duration text, a departure–arrival time text, and
 * a horizontal strip of per-step transport icons with extra labels and separators. setRoute stores
 * the route and then refreshes the three parts, each of which reads the stored route. addStepViews
 * rebuilds the strip, using the inflater kept by initBinding to create each child view. The
 * bus-replacement flag is read only while icons are built, so it must be set before setRoute for
 * it to take effect.
 */
package com.selridex.main.tabs.plan.common.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selridex.app.App;
import com.selridex.app.model.TransportType;
import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.Step;
import com.southwesttrains.journeyplanner.R;

import app.ui.binding3.RouteSummaryBinding;
import app.helpers.TimeFormatter;
import app.helpers.TransportColors;
import app.util2.DateUtils;

import java.util.List;

public class RouteSummaryView extends LinearLayout {

    private LayoutInflater layoutInflater;

    private RouteSummaryBinding binding;

    private Route route;

    private boolean busReplacementEnabled;

    public RouteSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public RouteSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    private void initBinding(Context context) {
        layoutInflater = LayoutInflater.from(context);
        binding = RouteSummaryBinding.inflate(LayoutInflater.from(context), this);
    }

    private void addStepViews() {
        // Clearing first keeps repeated setRoute calls from appending to the previous route's
        // icons.
        binding.iconLayout.removeAllViews();
        List<Step> steps = route.getAttributes().getSteps();
        // Each step adds an icon and then an optional label, and a separator goes only between
        // neighbouring steps, so 3 steps give 3 icons and 2 separators.
        for (int i = 0; i <= steps.size() - 1; i++) {
            Step step = steps.get(i);
            binding.iconLayout.addView(createStepIcon(step));
            try {
                // valueOf throws when the type string matches no enum constant, and that lands in
                // the catch below. Parsed types other than WALKING and BUS add no label.
                switch (TransportType.valueOf(step.getTransport().getType())) {
                    case WALKING:
                        binding.iconLayout.addView(createDurationView(step.getDuration()));
                        break;
                    case BUS:
                        String name = step.getTransport().getName();
                        // A bus name is shown only when it is non-null and at most 5 characters:
                        // "N12" is shown, "Express" (7) is skipped.
                        if (name != null && name.length() <= 5) {
                            binding.iconLayout.addView(createProviderView(step.getTransport()));
                        }
                        break;

                }
            } catch (Exception e) {
                // Any exception in the switch, including one from the view builders, adds a text
                // view holding the raw type string instead.
                binding.iconLayout.addView(createFallbackView(step.getTransport().getType()));
            }

            if (i < steps.size() - 1) {
                binding.iconLayout.addView(getSeparatorView());
            }
        }
    }

    private void updateDuration() {
        binding.routeDurationTextView.setText(TimeFormatter.formatDurationText(route.getAttributes().getDuration()));
    }

    private void updateDepartureArrival() {
        // Both UTC timestamps are reformatted with DateUtils.timeFormat and inserted into the
        // departure/arrival string resource.
        binding.routeTimesTextView.setText(App.getInstance().getString(R.string.route_departure_arrival,
                DateUtils.reformatFromUtc(route.getAttributes().getDepartureTime(), DateUtils.timeFormat),
                DateUtils.reformatFromUtc(route.getAttributes().getArrivalTime(), DateUtils.timeFormat)));
    }

    private View createDurationView(String duration) {
        TextView durationTextView = (TextView) layoutInflater.inflate(R.layout.route_item_view_duration, null);

        // When no minutes can be parsed, the label is GONE, so it takes no space in the strip.
        if (TimeFormatter.minutesFromString(duration) == null) {
            durationTextView.setVisibility(GONE);
        } else {
            durationTextView.setVisibility(VISIBLE);
            durationTextView.setText(TimeFormatter.minutesFromString(duration));
        }

        return durationTextView;
    }

    private View createProviderView(com.selridex.app.model.route.TransportType transportType) {
        TextView providerTextView = (TextView) (layoutInflater.inflate(R.layout.route_item_view_provider, null));

        // SRC_ATOP tints the background only where it is already drawn, so its shape keeps its
        // outline in the transport's colour.
        providerTextView.getBackground().setColorFilter(TransportColors.getTransportColor(getContext(), transportType), PorterDuff.Mode.SRC_ATOP);
        providerTextView.setText(transportType.getName());

        LayoutParams providerViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only a left margin is set, spacing the provider label from the icon before it.
        providerViewParams.setMargins(getResources().getDimensionPixelSize(R.dimen.margin_xxxsmall), 0, 0, 0);
        providerTextView.setLayoutParams(providerViewParams);

        return providerTextView;

    }

    private View createFallbackView(String transportType) {
        // The duration layout is reused, so the fallback text looks like a duration label.
        TextView tv = (TextView) layoutInflater.inflate(R.layout.route_item_view_duration, null);
        tv.setText(transportType);
        return tv;
    }

    public View createStepIcon(Step step) {
        com.selridex.app.model.route.TransportType transportType = step.getTransport();
        ViewGroup itemView = (ViewGroup) layoutInflater.inflate(R.layout.route_item_view_icon, null);
        ImageView viewById = itemView.findViewById(R.id.transportIcon);
        viewById.setImageResource(TransportType.init(transportType.getType(), transportType.getProvider()).iconid);
        viewById.setColorFilter(TransportColors.getTransportColor(getContext(), transportType));
        if (busReplacementEnabled) {
            ImageView replacementImageView = itemView.findViewById(R.id.transportReplacementIcon);
            // The badge is visible only when the step has a replacement whose type is exactly
            // "bus". When the flag is off, the badge keeps its inflated visibility.
            replacementImageView.setVisibility(step.hasReplacement() && step.getReplacement().getType().equals("bus") ? VISIBLE : GONE);
        }
        // The id is replaced last, after the lookups by R.id.transportIcon and
        // R.id.transportReplacementIcon that depend on the inflated ids.
        viewById.setId(TransportType.init(transportType.getType()).iconid);
        return itemView;
    }

    public View getSeparatorView() {
        return (ImageView) layoutInflater.inflate(R.layout.route_item_view_separator, null);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // Forwarding to the strip makes taps on the icons fire the same listener as taps on the
        // row.
        binding.iconLayout.setOnClickListener(l);
    }

    public void setRoute(Route route) {
        // The route must be stored first because all three update methods read this field.
        this.route = route;
        updateDuration();
        updateDepartureArrival();
        addStepViews();
    }

    public void setBusReplacementEnabled(boolean busReplacementEnabled) {
        // Only icons built by a later setRoute call pick up the new value.
        this.busReplacementEnabled = busReplacementEnabled;
    }
}

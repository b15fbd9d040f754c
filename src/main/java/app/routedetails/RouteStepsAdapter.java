/*
 * Binds each step of a route to one list row: departure time and place, live status and platform,
 * a description chosen by transport type, and a coloured timeline that joins each step to the one
 * before it. setData supplies both the step list and the route. The route must be set before any
 * row is bound, because warnings, the arrival line, fallback times and click positions all read
 * its attributes. The directions and replacement flags are read at bind and click time, and their
 * setters trigger no rebind, so they should be set before setData. Clicks on a row's description,
 * time and tickets areas look up the step by adapter position and pass it to the listener.
 */
package app.routedetails;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.TransportType;
import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.Step;
import com.southwesttrains.journeyplanner.R;

import app.helpers.OperatorChecks;
import app.helpers.TimeFormatter;
import app.helpers.TransportColors;
import app.ui.binding3.StepItemBinding;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

public class RouteStepsAdapter extends RecyclerView.Adapter<RouteStepsAdapter.StepViewHolder> {

    /**
     * Holds the list exactly as setData received it, with no copy; it may become null, which
     * getItemCount treats as an empty list.
     */
    private List<Step> steps = new ArrayList<>();
    private RouteStepListener listener;
    private boolean directionsEnabled;
    private boolean replacementsEnabled;
    /**
     * Must be non-null whenever a row is bound, since every row reads its attributes for the
     * arrival line.
     */
    private Route route;

    /**
     * Sets the route before notifying so that rows rebound by notifyDataSetChanged see the
     * matching route. The caller's list is kept by reference, so later changes to it only show
     * after another notify.
     */
    void setData(List<Step> steps, Route route) {
        this.route = route;
        this.steps = steps;
        notifyDataSetChanged();
    }

    /**
     * Affects only rows bound or clicked after the call; already visible rows keep their state
     * until a rebind.
     */
    public void setReplacementsEnabled(boolean enabled) {
        this.replacementsEnabled = enabled;
    }

    public void setListener(RouteStepListener listener) {
        this.listener = listener;
    }

    public void setDirectionsEnabled(boolean enabled) {
        this.directionsEnabled = enabled;
    }

    @Override
    public int getItemCount() {
        return steps == null ? 0 : steps.size();
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Click listeners are attached once per holder and resolve the step when the click
        // happens, so recycled holders always act on their current row without rebinding the
        // listeners.
        StepViewHolder holder = new StepViewHolder(StepItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        holder.binding.descriptionTextContainer.setOnClickListener((v) -> onDirectionsClick(holder, v));
        holder.binding.clickableRealTimeInformation.setOnClickListener((v) -> onTimeClick(holder, v));
        holder.binding.ctaTicketsLeg.setOnClickListener(v -> onStepClick(holder, v));
        return holder;
    }

    @Override
    public void onBindViewHolder(StepViewHolder holder, int position) {
        Step step = steps.get(position);
        // The first row has no previous step, and resolveStepColor gives null the default
        // transport_icons colour, so the first row's incoming segments use that colour.
        Step previousStep = position > 0 ? steps.get(position - 1) : null;
        int color = resolveStepColor(holder, step);
        int previousColor = resolveStepColor(holder, previousStep);

        TransportType stepType = TransportType.init(step.getTransport().getType());

        // Holders are recycled, so most binds set a view's state for both outcomes instead of only
        // showing it; otherwise a row could keep the state of a step it showed earlier.
        bindDepartureTime(holder, step, position, previousStep, stepType);
        bindStatus(holder, step);
        bindDepartureLocation(holder, step, position, previousStep, stepType);
        bindDescription(holder, step, stepType);
        bindDotColor(holder, position, previousColor);
        bindLineColors(holder, position, step, color, previousColor);
        bindTimeline(holder, position, color, stepType);
        bindTransportIcon(holder, step);
        bindDirectionsIcon(holder, stepType, step.hasDirections());
        bindArrival(holder, position, color);
        bindWarnings(holder, position);
        bindSelectable(holder, stepType);
        bindLine(holder, stepType, step);
        bindTrainButton(holder, stepType, step);
    }

    private void bindWarnings(StepViewHolder holder, int position) {
        // Only the last row shows a warning, and only the first entry of the route's list; for
        // example ["A", "B"] shows "A".
        boolean isLastStep = position == getItemCount() - 1;

        if (!isLastStep) {
            holder.binding.warnings.setVisibility(GONE);
            return;
        }

        List<String> warnings = route.getAttributes().getWarnings();
        // With no warnings the text is set to null but the view stays visible, leaving it empty.
        String warning = warnings == null || warnings.isEmpty() ? null : warnings.get(0);
        holder.binding.warnings.setText(warning);
        holder.binding.warnings.setVisibility(VISIBLE);
    }

    private void bindArrival(StepViewHolder holder, int position, int color) {
        // The route's arrival time is formatted on every row, but bindTimeline shows the ending
        // container only on the last row.
        String timeString = DateUtils.reformatFromUtc(route.getAttributes().getArrivalTime(), DateUtils.timeFormat);
        String arrivesAt = holder.binding.time.getResources().getString(R.string.route_details_arrival_time, timeString);

        holder.binding.endTime.setText(arrivesAt);

        String arrivalLocation = steps.get(position).getArrivalLocation();
        // An empty step arrival location falls back to the route's overall arrival location.
        if (TextUtils.isEmpty(arrivalLocation)) {
            arrivalLocation = route.getAttributes().getArrivalLocation();
        }
        holder.binding.endTitle.setText(arrivalLocation);
        holder.binding.endingImage.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    private void bindDirectionsIcon(StepViewHolder holder, TransportType stepType, boolean hasDirections) {
        // The icon shows only if all three conditions hold, which is the same test
        // onDirectionsClick uses before calling the listener. INVISIBLE keeps the icon's space in
        // the layout.
        int visibility = directionsEnabled && stepType == TransportType.WALKING && hasDirections ?
                VISIBLE : INVISIBLE;

        holder.binding.routeNavigationImage.setVisibility(visibility);
    }

    private void bindLine(StepViewHolder holder, TransportType stepType, Step step) {
        // The arrow shows for bus steps, and for rail steps unless replacements are enabled and
        // the step is replaced by a bus. For example, a rail step with a "bus" replacement is
        // INVISIBLE when replacementsEnabled is true and VISIBLE when it is false.
        int visibility = TransportType.isBus(stepType) || (TransportType.isRail(stepType) && (!replacementsEnabled || !step.hasReplacement() || !step.getReplacement().getType().equals("bus"))) ? VISIBLE : INVISIBLE;
        holder.binding.arrowImage.setVisibility(visibility);
    }

    private void bindTrainButton(StepViewHolder holder, TransportType stepType, Step step) {
        // The tickets button needs a heavy-rail step with both stations known and a route that has
        // multiple train steps. Even then it is hidden for the "firstbus" flavour.
        if (TransportType.HEAVY_RAIL != stepType || step.getDepartureTrainStation() == null || step.getArrivalTrainStation() == null || !route.getAttributes().hasMultipleTrainSteps()) {
            holder.binding.ctaTicketsLeg.setVisibility(GONE);
            return;
        }
        holder.binding.ctaTicketsLeg.setVisibility(OperatorChecks.isFlavour("firstbus") ? GONE : VISIBLE);
    }

    private void bindSelectable(StepViewHolder holder, TransportType stepType) {
        // Only rail and bus rows enable the time area, so onTimeClick is reached for those types
        // only.
        boolean isSelectable = TransportType.isRail(stepType) || TransportType.isBus(stepType);
        holder.binding.clickableRealTimeInformation.setEnabled(isSelectable);
    }

    private void bindTransportIcon(StepViewHolder holder, Step step) {
        // This is the route model's transport, a different type from the TransportType enum used
        // elsewhere in this class.
        com.selridex.app.model.route.TransportType transport = step.getTransport();

        // The icon drawable is chosen from the type plus the provider, but the view id on the next
        // lines comes from the type alone.
        holder.binding.typeImage.setImageResource(TransportType.init(transport.getType(), transport.getProvider()).iconid);
        holder.binding.typeImage.setColorFilter(TransportColors.getTransportColor(holder.binding.typeImage.getContext(), transport), PorterDuff.Mode.SRC_IN);
        holder.binding.typeImage.setId(TransportType.init(transport.getType()).iconid);
        // The replacement badge needs the flag and a "bus" replacement; it uses GONE so it takes
        // no space when absent.
        holder.binding.transportReplacementIcon.setVisibility(replacementsEnabled && step.hasReplacement() && step.getReplacement().getType().equals("bus") ? VISIBLE : GONE);
    }

    private void bindTimeline(StepViewHolder holder, int position, int color, TransportType stepType) {
        boolean isFirst = position == 0;
        boolean isWalking = stepType == TransportType.WALKING;

        // Walking legs draw a dashed line, with a separate drawable for the first row; other types
        // use a solid line. Either drawable is then tinted with the step colour.
        if (isWalking) {
            int lineID = isFirst ? R.drawable.line_vertical_dashed_first : R.drawable.line_vertical_dashed;
            holder.binding.lineSecondPart.setBackgroundResource(lineID);
        } else {
            holder.binding.lineSecondPart.setBackgroundResource(R.drawable.line_vertical_grey);
        }

        holder.binding.lineSecondPart.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);

        boolean isLast = position == getItemCount() - 1;
        // Only the last row shows the ending container, which holds the arrival time, location and
        // end marker filled by bindArrival.
        int lineVisibility = isLast ? VISIBLE : GONE;

        holder.binding.endingContainer.setVisibility(lineVisibility);
    }

    private void bindLineColors(StepViewHolder holder, int position, Step step, int color, int previousColor) {
        int startColor = color;
        // The incoming segment takes the previous step's colour unless that colour equals this
        // step type's default colour, in which case this step's own colour is used. For example, a
        // previous bus leg parsed as red before a rail leg whose type colour is blue gives a red
        // start segment.
        if (previousColor != ContextCompat.getColor(holder.binding.lineImage.getContext(), TransportType.init(step.getTransport().getType()).color)) {
            startColor = previousColor;
        }

        boolean isFirst = position == 0;
        // Non-first rows show lineImage and first rows show startLineImage instead; both get the
        // same tint so only one is ever visible.
        int visibility = isFirst ? INVISIBLE : VISIBLE;
        holder.binding.lineImage.setVisibility(visibility);
        holder.binding.lineImage.getBackground().setColorFilter(startColor, PorterDuff.Mode.SRC_IN);

        visibility = isFirst ? VISIBLE : INVISIBLE;
        holder.binding.startLineImage.setVisibility(visibility);
        holder.binding.startLineImage.getBackground().setColorFilter(startColor, PorterDuff.Mode.SRC_IN);
    }

    private void bindDotColor(StepViewHolder holder, int position, int previousColor) {
        // The segment above the dot continues the previous step's colour and is hidden on the
        // first row, which has nothing before it.
        boolean isFirst = position == 0;
        int visibility = isFirst ? INVISIBLE : VISIBLE;
        holder.binding.lineFirstPart.setVisibility(visibility);
        holder.binding.lineFirstPart.getBackground().setColorFilter(previousColor, PorterDuff.Mode.SRC_IN);
    }

    private void bindDescription(StepViewHolder holder, Step step, TransportType stepType) {
        // The replacement test is made regardless of the flag; the flag only gates the message
        // here and the choice of rail text below.
        boolean busReplacement = step.hasReplacement() && step.getReplacement().getType().equals("bus");
        holder.binding.busReplacementMessage.setVisibility(replacementsEnabled && busReplacement ? VISIBLE : GONE);
        Resources resources = holder.binding.description.getResources();
        String description;
        if (TransportType.isWalking(stepType)) {
            String duration = TimeFormatter.formatDurationFromString(step.getDuration());
            // A formatted duration that is empty or begins with "0" counts as under a minute and
            // uses a separate string with no number.
            if (duration.isEmpty() || duration.startsWith("0")) {
                description = resources.getString(R.string.route_details_walking_description_less_than_minute);
            } else {
                description = resources.getString(R.string.route_details_walking_description, duration);
            }

            holder.binding.description.setText(description);
        } else if (TransportType.isRail(stepType)) {
            String stepDeparture = DateUtils.reformatFromUtc(step.getDepartureTime(), DateUtils.timeFormat);
            String headSign = step.getTransport().getHeadSign();
            String duration = TimeFormatter.formatDurationFromString(step.getDuration());
            if (duration.isEmpty() || duration.startsWith("0")) {
                duration = resources.getString(R.string.route_details_description_less_than_minute);
            }
            int stops = step.getTransport().getNumberOfStops();
            // The plural form follows the stop count, which is passed both as the quantity and as
            // the format argument.
            String stopsString = resources.getQuantityString(R.plurals.route_details_stop_plurals, stops, stops);
            String operator = step.getTransport().getProvider();

            // A rail leg replaced by a bus uses a shorter text without duration or stop count,
            // since those describe the train.
            if (!replacementsEnabled || !busReplacement) {
                description = resources.getString(R.string.route_details_rail_description, stepDeparture, headSign, duration, stopsString, operator);
            } else {
                description = resources.getString(R.string.route_details_rail_description_with_replacement, stepDeparture, headSign, operator);
            }

            holder.binding.description.setText(description);
        } else if (TransportType.isBus(stepType)) {
            String busLine = step.getTransport().getName();
            String headSign = step.getTransport().getHeadSign();
            String duration = TimeFormatter.formatDurationFromString(step.getDuration());
            if (duration.isEmpty() || duration.startsWith("0")) {
                duration = resources.getString(R.string.route_details_description_less_than_minute);
            }
            int stops = step.getTransport().getNumberOfStops();
            String stopsString = resources.getQuantityString(R.plurals.route_details_stop_plurals, stops, stops);
            String operator = step.getTransport().getProvider();
            description = resources.getString(R.string.route_details_bus_description, busLine, headSign, duration, stopsString, operator);
            holder.binding.description.setText(description);
        } else if (TransportType.isSubway(stepType) || TransportType.isTram(stepType)) {
            String busLine = step.getTransport().getName();
            String headSign = step.getTransport().getHeadSign();
            String duration = TimeFormatter.formatDurationFromString(step.getDuration());
            if (duration.isEmpty() || duration.startsWith("0")) {
                duration = resources.getString(R.string.route_details_description_less_than_minute);
            }

            int stops = step.getTransport().getNumberOfStops();
            String stopsString = resources.getQuantityString(R.plurals.route_details_stop_plurals, stops, stops);
            String operator = step.getTransport().getProvider();
            description = resources.getString(R.string.route_details_subway_description, busLine, headSign, duration, stopsString, operator);
            holder.binding.description.setText(description);
        } else if (TransportType.isFerry(stepType)) {
            String busLine = step.getTransport().getName();
            String headSign = step.getTransport().getHeadSign();
            String duration = TimeFormatter.formatDurationFromString(step.getDuration());
            if (duration.isEmpty() || duration.startsWith("0")) {
                duration = resources.getString(R.string.route_details_description_less_than_minute);
            }

            int stops = step.getTransport().getNumberOfStops();
            String stopsString = resources.getQuantityString(R.plurals.route_details_stop_plurals, stops, stops);

            // Ferry text takes no operator argument, unlike the bus, rail and subway strings.
            description = resources.getString(R.string.route_details_ferry_description, busLine, headSign, duration, stopsString);
            holder.binding.description.setText(description);
        } else if (stepType == TransportType.INVALID) {
            // Other step types get a generic text built only from the duration, with no
            // under-a-minute check.
            String duration = TimeFormatter.formatDurationFromString(step.getDuration());
            description = resources.getString(R.string.route_details_other_description, duration);
            holder.binding.description.setText(description);
        }
    }

    private void bindDepartureLocation(StepViewHolder holder, Step step, int position, Step previousStep, TransportType stepType) {
        String location = step.getDepartureLocation();

        // A walking leg after another step starts where that step arrived, rather than at its own
        // departure location.
        if (stepType == TransportType.WALKING && previousStep != null) {
            location = previousStep.getArrivalLocation();
        }

        boolean isFirst = position == 0;
        // Only the first row falls back to the route's departure location, and only when the
        // chosen location is empty.
        if (isFirst && TextUtils.isEmpty(location)) {
            location = route.getAttributes().getDepartureLocation();
        }

        holder.binding.title.setText(location);
    }

    private void bindStatus(StepViewHolder holder, Step step) {
        // With no live status the row is reset to plain time text, and the expected time, delay
        // and platform are all hidden.
        if (step.getStatus() == null) {
            holder.binding.time.setPaintFlags(holder.binding.time.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            holder.binding.expectedTime.setVisibility(GONE);
            holder.binding.delay.setVisibility(GONE);
            holder.binding.platform.setVisibility(GONE);
            return;
        }
        String status = step.getStatus();
        switch (status) {
            case "LATE":
                //Strike through the time
                holder.binding.time.setPaintFlags(holder.binding.time.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.binding.expectedTime.setVisibility(VISIBLE);
                holder.binding.delay.setVisibility(VISIBLE);
                // Steps without a departure time use the route's departure time, the same fallback
                // as bindDepartureTime.
                String departureTimeString = step.getDepartureTime() == null
                        ? route.getAttributes().getDepartureTime()
                        : step.getDepartureTime();

                // The expected time is shown only if it is present and differs from the scheduled
                // string. The comparison is on the raw strings, not on parsed times.
                if (!TextUtils.isEmpty(step.getExpectedTime()) && !step.getExpectedTime().equals(departureTimeString)) {
                    String expectedTime = DateUtils.reformatFromUtc(step.getExpectedTime(), DateUtils.timeFormat);
                    holder.binding.expectedTime.setText(expectedTime);

                    // The delay text is built from the seconds between scheduled and expected
                    // time; if the formatter returns empty, a generic "delayed" label is used
                    // instead.
                    String delay = TimeFormatter.formatLateTime(DateUtils.secondsBetween(departureTimeString, step.getExpectedTime()));
                    if (!TextUtils.isEmpty(delay)) {
                        holder.binding.delay.setText(delay);
                    } else {
                        holder.binding.delay.setText(R.string.rti_status_delayed);
                    }
                } else {
                    // Without a distinct expected time the row still reads as delayed, but shows
                    // no new time.
                    holder.binding.expectedTime.setVisibility(GONE);
                    holder.binding.delay.setText(R.string.rti_status_delayed);
                }
                break;
            case "ON TIME":
                holder.binding.time.setPaintFlags(holder.binding.time.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                holder.binding.expectedTime.setVisibility(GONE);
                holder.binding.delay.setVisibility(GONE);
                break;
            case "CANCELLED":
                holder.binding.time.setPaintFlags(holder.binding.time.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.binding.delay.setText(R.string.rti_status_cancelled);
                holder.binding.expectedTime.setVisibility(GONE);
                holder.binding.delay.setVisibility(VISIBLE);
                break;
        }

        // The platform is shown whenever one is given, unless replacements are enabled and a bus
        // replaces the step, because the train platform would then not apply.
        if (!TextUtils.isEmpty(step.getPlatform()) && (!replacementsEnabled || !step.hasReplacement() || !step.getReplacement().getType().equals("bus"))) {
            holder.binding.platform.setVisibility(VISIBLE);
            holder.binding.platform.setText(holder.binding.platform.getResources().getString(R.string.real_time_train_platform, step.getPlatform()));
        } else {
            holder.binding.platform.setVisibility(GONE);
        }
    }

    private void bindDepartureTime(StepViewHolder holder, Step step, int position, Step previousStep, TransportType stepType) {
        String departureTimeString = step.getDepartureTime() == null
                ? route.getAttributes().getDepartureTime()
                : step.getDepartureTime();
        String stepTime = DateUtils.reformatFromUtc(departureTimeString, DateUtils.timeFormat);
        // A walking leg after another step shows that step's arrival time, since the walk begins
        // when the previous leg ends.
        if (TransportType.isWalking(stepType) && previousStep != null) {
            stepTime = DateUtils.reformatFromUtc(previousStep.getArrivalTime(), DateUtils.timeFormat);
        }

        boolean isFirst = position == 0;
        // The timeStart view is shown only on the first row.
        holder.binding.timeStart.setVisibility(isFirst ? VISIBLE : GONE);

        holder.binding.time.setText(stepTime);
    }

    private int resolveStepColor(StepViewHolder holder, Step step) {
        // A null step, as passed for the first row's previous step, gets the default transport
        // icon colour.
        if (step == null) {
            return ContextCompat.getColor(holder.binding.lineFirstPart.getContext(), R.color.transport_icons);
        }
        com.selridex.app.model.route.TransportType transport = step.getTransport();
        // The transport's own colour string is parsed, and transport_icons is used when parsing
        // fails.
        return TransportColors.parseColorOr(holder.binding.typeImage.getContext(), transport.getColor(), R.color.transport_icons);
    }

    private void onStepClick(StepViewHolder holder, View view) {
        if (listener != null) {
            // The index is mapped from the adapter position through getStepPosition, which may
            // shift it by one.
            int index = getStepPosition(holder);
            Step step = steps.get(index);
            listener.onStepDetails(step);
        }
    }

    private void onTimeClick(StepViewHolder holder, View view) {
        if (listener != null) {
            int index = getStepPosition(holder);
            Step step = steps.get(index);
            // steps replaced by a bus are ignored
            if (replacementsEnabled && step.hasReplacement() && step.getReplacement().getType().equals("bus")) {
                return;
            }
            TransportType type = TransportType.init(step.getTransport().getType());
            Step previousStep = index > 0 ? steps.get(index - 1) : null;
            // Builds the same departure time the row displays, but in a form parseCalendar can
            // read, so the listener receives a Calendar matching the visible time.
            String departureTimeString = step.getDepartureTime() == null
                    ? route.getAttributes().getDepartureTime()
                    : step.getDepartureTime();

            if (TransportType.isWalking(type) && previousStep != null) {
                // For walking legs, the previous arrival is reformatted with the UTC parser
                // pattern instead of the display format before parsing.
                departureTimeString = DateUtils.reformatFromUtc(previousStep.getArrivalTime(), DateUtils.utcDateTimeParser);
            }
            listener.onStepTimeSelected(step, type, DateUtils.parseCalendar(departureTimeString));
        }
    }

    private void onDirectionsClick(StepViewHolder holder, View view) {
        if (listener != null) {
            int index = getStepPosition(holder);
            Step step = steps.get(index);
            TransportType type = TransportType.init(step.getTransport().getType());
            // This repeats the bindDirectionsIcon test, so clicks on rows whose icon is hidden do
            // nothing.
            if (directionsEnabled && type == TransportType.WALKING && step.hasDirections()) {
                listener.onWalkingDirections(step);
            }
        }
    }

    private int getStepPosition(StepViewHolder holder) {
        int index;
        // When the route has disruptions or a continuous train journey, the adapter position is
        // reduced by one, treating one extra row as coming before the steps. For example, position
        // 3 then maps to step 2; otherwise positions map directly.
        if ((route.getAttributes().getDisruptions() != null && !route.getAttributes().getDisruptions().isEmpty())
                || route.getAttributes().getContinuousTrainJourney() != null) {
            index = holder.getAdapterPosition() - 1;
        } else {
            index = holder.getAdapterPosition();
        }
        return index;
    }

    /**
     * Keeps the inflated binding so binds and clicks reach the row's views without looking them up
     * again.
     */
    static class StepViewHolder extends RecyclerView.ViewHolder {

        StepItemBinding binding;

        StepViewHolder(StepItemBinding vh) {
            super(vh.getRoot());
            binding = vh;
        }

    }
}

/*
 * Shows a route's steps as a vertical timeline in a RecyclerView, one row per Step. setData stores
 * the step list and the Route. onBindViewHolder reads the step and the one before it, derives the
 * line colors and the transport type, and then calls a fixed series of bind helpers that set
 * times, live status, titles, descriptions, line segments, icons, the ending block and warnings.
 * Click listeners are attached once per row in onCreateViewHolder; they look up the step at click
 * time through getStepIndex and forward it to the StepActionListener. The busReplacementMode and
 * directionsEnabled flags are read during binding and on clicks, so a change takes effect on the
 * next bind.
 */
package com.selridex.main.tabs.plan.routedetails.ui;

import static com.selridex.app.model.TransportType.HEAVY_RAIL;
import static com.selridex.app.model.TransportType.INVALID;
import static com.selridex.app.model.TransportType.WALKING;
import static com.selridex.app.model.TransportType.isBus;
import static com.selridex.app.model.TransportType.isFerry;
import static com.selridex.app.model.TransportType.isRail;
import static com.selridex.app.model.TransportType.isSubway;
import static com.selridex.app.model.TransportType.isTram;
import static com.selridex.app.model.TransportType.isWalking;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.Step;
import com.selridex.app.model.route.TransportType;
import com.southwesttrains.journeyplanner.R;

import compat.ContextColors;

import java.util.ArrayList;
import java.util.List;

import util.FeatureToggles;
import util.DelayFormatter;
import util.TransportColors;

import datetime.TicketDateUtils;

public class StepsAdapter extends RecyclerView.Adapter<StepsAdapter.TimelineViewHolder> {

    /**
     * Supplies fallbacks (departure and arrival time and location), warnings, disruptions and the
     * multiple-train flag. It is null until setData, and binding reads it, but rows only exist
     * once setData has supplied steps.
     */
    private Route route;
    /**
     * Starts empty so getItemCount is 0 before setData. setData replaces it with the caller's list
     * by reference, not with a copy.
     */
    private List<Step> steps = new ArrayList<>();
    /**
     * May be null. Each click handler checks it and does nothing when it is unset.
     */
    private StepActionListener listener;
    /**
     * When true, steps whose replacement type is "bus" get the replacement message and icon, lose
     * the platform and arrow, and ignore real-time clicks.
     */
    private boolean busReplacementMode;
    private boolean directionsEnabled;
    /**
     * Only the last row shows the warnings view, holding the first of the route's warnings; the
     * text is null when the list is null or empty. Every other row hides the view, which also
     * clears a warning left on a recycled holder.
     */
    private void updateWarnings(TimelineViewHolder holder, int position) {
        final boolean isLastStep = position == getItemCount() - 1;
        if (!isLastStep) {
            holder.warnings.setVisibility(View.GONE);
            return;
        }
        List<String> warnings = route.getAttributes().getWarnings();
        String warning = warnings != null && !warnings.isEmpty() ? warnings.get(0) : null;
        holder.warnings.setText(warning);
        holder.warnings.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the step's transport color as resolved by TransportColors, with transport_icons as
     * the fallback. When step is null, which is the previous step of the first row, it returns
     * transport_icons itself.
     */
    private int resolveLineColor(TimelineViewHolder holder, Step step) {
        if (step == null) {
            return ContextColors.getColor(holder.lineFirstPart.getContext(), R.color.transport_icons);
        }
        TransportType transport = step.getTransport();
        return TransportColors.getColor(holder.typeImage.getContext(), transport.getColor(), R.color.transport_icons);
    }

    // The adapter position is shifted by one when a header row (disruptions or continuous journey) is shown.
    private int getStepIndex(TimelineViewHolder holder) {
        // Click handlers subtract one when disruptions are non-empty or a continuous train journey
        // exists: HeaderStepsAdapter then shows its header row first and binds this adapter one
        // position down, while getAdapterPosition counts the header. Keep both conditions alike.
        return route.getAttributes().getDisruptions() != null && !route.getAttributes().getDisruptions().isEmpty() ||
                route.getAttributes().getContinuousTrainJourney() != null ?
                holder.getAdapterPosition() - 1 :
                holder.getAdapterPosition();
    }

    /**
     * Fires onWalkingDirectionsClicked only for walking steps that have directions while
     * directionsEnabled is on, which are the same conditions under which bindRouteNavigation shows
     * its image. Any other click is ignored.
     */
    private void onDescriptionClick(TimelineViewHolder holder, View view) {
        if (listener != null) {
            final int index = getStepIndex(holder);
            Step step = steps.get(index);
            com.selridex.app.model.TransportType transportType = com.selridex.app.model.TransportType.init(step.getTransport().getType());
            if(directionsEnabled && transportType == WALKING && step.hasDirections()){
                listener.onWalkingDirectionsClicked(step);
            }
        }
    }

    /**
     * For bus-replaced steps in busReplacementMode this returns before calling the listener,
     * matching the arrow that bindArrow hides for them.
     */
    private void onRealTimeClick(TimelineViewHolder holder, View view) {
        if (listener != null) {
            final int index = getStepIndex(holder);
            final Step step = steps.get(index);
            if (busReplacementMode && step.hasReplacement() && step.getReplacement().getType().equals("bus")) {
                return;
            }

            com.selridex.app.model.TransportType transportType = com.selridex.app.model.TransportType.init(step.getTransport().getType());
            Step previousStep = ((index > 0) ? steps.get(index - 1) : null);
            // The time passed on is the step's departure, or the route's departure when the step
            // has none. For a walking step that follows another step, it is instead the previous
            // step's arrival, formatted with DATE_FORMAT before parseTime turns it into the value
            // the listener receives.
            String time = step.getDepartureTime() == null ? route.getAttributes().getDepartureTime() : step.getDepartureTime();
            time = (isWalking(transportType) && previousStep != null) ? TicketDateUtils.formatTime(previousStep.getArrivalTime(), TicketDateUtils.DATE_FORMAT) : time;
            listener.onRealTimeInformationClicked(step, transportType, TicketDateUtils.parseTime(time));
        }
    }

    /**
     * Reached only from the tickets button, which bindTicketsCta shows for heavy-rail legs. The
     * step is taken at the index the holder has at click time.
     */
    private void onTicketsClick(TimelineViewHolder holder, View view) {
        if(listener != null) {
            final int index = getStepIndex(holder);
            Step step = steps.get(index);
            listener.onLegTicketsClicked(step);
        }
    }

    /**
     * The arrow appears for bus steps, and for rail steps unless the step is bus-replaced in
     * busReplacementMode. INVISIBLE rather than GONE keeps its space in the row.
     */
    private void bindArrow(TimelineViewHolder holder, com.selridex.app.model.TransportType transportType, Step step) {
        final boolean isRealtimeEnable = (isBus(transportType) || (isRail(transportType) &&
                !(busReplacementMode && step.hasReplacement() && step.getReplacement().getType().equals("bus"))));
        holder.arrowImage.setVisibility(isRealtimeEnable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Picks one description template by transport type. Each branch fills it from the step's
     * transport fields (name, head sign, provider, stop count) and its formatted duration.
     */
    private void bindDescription(TimelineViewHolder holder, Step step, com.selridex.app.model.TransportType transportType) {
        final boolean isBusReplacement = step.hasReplacement() && step.getReplacement().getType().equals("bus");
        holder.busReplacementMessage.setVisibility(busReplacementMode && isBusReplacement ? View.VISIBLE : View.GONE);
        final Resources resources = holder.description.getResources();
        String stops;
        String departureAt;
        String duration;
        String description;
        if (isWalking(transportType)) {
            duration = DelayFormatter.formatDuration(step.getDuration());
            // A formatted duration that is empty or starts with "0" is replaced by the
            // less-than-a-minute text instead of showing the number.
            String walkingDescription = duration.isEmpty() || duration.startsWith("0")
                    ? resources.getString(R.string.route_details_walking_description_less_than_minute)
                    : resources.getString(R.string.route_details_walking_description, duration);
            holder.description.setText(walkingDescription);
        } else if (isRail(transportType)) {
            departureAt = TicketDateUtils.formatTime(step.getDepartureTime(), TicketDateUtils.TIME_FORMAT);
            String direction = step.getTransport().getHeadSign();
            duration = DelayFormatter.formatDuration(step.getDuration());
            duration = duration.isEmpty() || duration.startsWith("0") ? resources.getString(R.string.route_details_description_less_than_minute) : duration;
            int numberOfStops = step.getTransport().getNumberOfStops();
            // getQuantityString picks the plural form from numberOfStops and also passes it as the
            // format argument.
            stops = resources.getQuantityString(R.plurals.route_details_stop_plurals, numberOfStops, numberOfStops);
            String provider = step.getTransport().getProvider();
            // Bus-replaced rail legs in busReplacementMode use a shorter template that leaves out
            // duration and stops.
            if (busReplacementMode && isBusReplacement) {
                description = resources.getString(R.string.route_details_rail_description_with_replacement, departureAt, direction, provider);
            } else {
                description = resources.getString(R.string.route_details_rail_description, departureAt, direction, duration, stops, provider);
            }
            holder.description.setText(description);
        } else if (isBus(transportType)) {
            String busNumber = step.getTransport().getName();
            String direction = step.getTransport().getHeadSign();
            duration = DelayFormatter.formatDuration(step.getDuration());
            duration = duration.isEmpty() || duration.startsWith("0") ? resources.getString(R.string.route_details_description_less_than_minute) : duration;
            int numberOfStops = step.getTransport().getNumberOfStops();
            stops = resources.getQuantityString(R.plurals.route_details_stop_plurals, numberOfStops, numberOfStops);
            String provider = step.getTransport().getProvider();
            description = resources.getString(R.string.route_details_bus_description, busNumber, direction, duration, stops, provider);
            holder.description.setText(description);
        } else if (isSubway(transportType) || isTram(transportType)) {
            String subwayCode = step.getTransport().getName();
            String direction = step.getTransport().getHeadSign();
            duration = DelayFormatter.formatDuration(step.getDuration());
            duration = duration.isEmpty() || duration.startsWith("0") ? resources.getString(R.string.route_details_description_less_than_minute) : duration;
            int numberOfStops = step.getTransport().getNumberOfStops();
            stops = resources.getQuantityString(R.plurals.route_details_stop_plurals, numberOfStops, numberOfStops);
            String provider = step.getTransport().getProvider();
            description = resources.getString(R.string.route_details_subway_description, subwayCode, direction, duration, stops, provider);
            holder.description.setText(description);
        } else if (isFerry(transportType)) {
            String rideCode = step.getTransport().getName();
            String direction = step.getTransport().getHeadSign();
            duration = DelayFormatter.formatDuration(step.getDuration());
            duration = duration.isEmpty() || duration.startsWith("0") ? resources.getString(R.string.route_details_description_less_than_minute) : duration;
            int numberOfStops = step.getTransport().getNumberOfStops();
            stops = resources.getQuantityString(R.plurals.route_details_stop_plurals, numberOfStops, numberOfStops);
            // The ferry template takes no provider argument.
            description = resources.getString(R.string.route_details_ferry_description, rideCode, direction, duration, stops);
            holder.description.setText(description);
        } else if (transportType == INVALID) {
            // For an invalid transport type the raw formatted duration is used, with no
            // less-than-a-minute substitution.
            duration = DelayFormatter.formatDuration(step.getDuration());
            String otherDescription = resources.getString(R.string.route_details_other_description, duration);
            holder.description.setText(otherDescription);
        }
    }

    /**
     * Fills the arrival block with the route's arrival time and the step's arrival location,
     * falling back to the route's location when that is empty. It runs for every row, but only the
     * last row shows it, because bindLineSecondPart makes the container visible there alone.
     */
    private void bindEnding(TimelineViewHolder holder, int index, int colorMain) {

        String endDateTime = route.getAttributes().getArrivalTime();
        String arrivalDateTime = TicketDateUtils.formatTime(endDateTime, TicketDateUtils.TIME_FORMAT);
        final Resources resources = holder.time.getResources();
        String endingDescription = resources.getString(R.string.route_details_arrival_time, arrivalDateTime);
        holder.endTime.setText(endingDescription);

        String endingTitle = steps.get(index).getArrivalLocation();
        endingTitle = TextUtils.isEmpty(endingTitle) ? route.getAttributes().getArrivalLocation() : endingTitle;
        holder.endTitle.setText(endingTitle);

        holder.endingImage.getBackground().setColorFilter(colorMain, PorterDuff.Mode.SRC_IN);
    }

    /**
     * The segment above the icon is hidden on the first row and tinted with the previous step's
     * color, so it continues the line from the row above.
     */
    private void bindLineFirstPart(TimelineViewHolder holder, int index, int colorSecondary) {
        holder.lineFirstPart.setVisibility(index == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.lineFirstPart.getBackground().setColorFilter(colorSecondary, PorterDuff.Mode.SRC_IN);
    }

    /**
     * The per-leg tickets button shows only for heavy-rail steps that have both train stations
     * set, on routes with multiple train steps, and only while the "firstbus" toggle is off.
     */
    private void bindTicketsCta(TimelineViewHolder holder, com.selridex.app.model.TransportType transportType, Step step) {
        final boolean shouldShowTicketsCta = HEAVY_RAIL == transportType &&
                step.getDepartureTrainStation() != null &&
                step.getArrivalTrainStation() != null &&
                route.getAttributes().hasMultipleTrainSteps();

        holder.legTicketsCTA.setVisibility(shouldShowTicketsCta && !FeatureToggles.isEnabled("firstbus") ? View.VISIBLE : View.GONE);
    }

    /**
     * colorMatch is the default color of this step's transport type. If the previous step's color
     * equals it, the line uses this step's colorMain; otherwise it keeps the previous step's
     * color. Example: with colorSecondary red and colorMatch red, the line takes colorMain; with
     * colorSecondary grey and colorMatch red, it stays grey. startLineImage shows on the first row
     * and lineImage shows on all other rows.
     */
    private void bindLineImage(TimelineViewHolder holder, int index, Step step, int colorMain, int colorSecondary) {
        final int colorMatch = ContextColors.getColor(holder.lineImage.getContext(), com.selridex.app.model.TransportType.init(step.getTransport().getType()).color);
        colorMain = (colorSecondary == colorMatch) ? colorMain : colorSecondary;

        final boolean firstStep = index == 0;
        holder.lineImage.setVisibility(firstStep ? View.INVISIBLE : View.VISIBLE);
        holder.lineImage.getBackground().setColorFilter(colorMain, PorterDuff.Mode.SRC_IN);

        holder.startLineImage.setVisibility(firstStep ? View.VISIBLE : View.INVISIBLE);
        holder.startLineImage.getBackground().setColorFilter(colorMain, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Sets the strike-through, expected time, delay and platform from the step's live status. A
     * null status hides all of them and returns early, which also skips the platform check below.
     */
    private void bindStatus(TimelineViewHolder holder, Step step) {
        String status = step.getStatus();
        if (status == null) {
            // Strike-through is cleared or added with a bit mask, so the TextView's other paint
            // flags stay as they are.
            holder.time.setPaintFlags(holder.time.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.expectedTime.setVisibility(View.GONE);
            holder.delay.setVisibility(View.GONE);
            holder.platform.setVisibility(View.GONE);
            return;
        }

        switch (status) {
        case "LATE":
            holder.time.setPaintFlags(holder.time.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.expectedTime.setVisibility(View.VISIBLE);
            holder.delay.setVisibility(View.VISIBLE);
            // A LATE step with no expected time, or with one equal to its departure, shows the
            // generic delayed text and no expected time. Otherwise the delay is the difference
            // between the departure and expected times, and the generic text is used when
            // DelayFormatter returns an empty string.
            String departureTime = step.getDepartureTime() == null ? route.getAttributes().getDepartureTime() : step.getDepartureTime();
            if (TextUtils.isEmpty(step.getExpectedTime()) || step.getExpectedTime().equals(departureTime)) {
                holder.delay.setText(R.string.rti_status_delayed);
                holder.expectedTime.setVisibility(View.GONE);
            } else {
                String expectedTime = TicketDateUtils.formatTime(step.getExpectedTime(), TicketDateUtils.TIME_FORMAT);
                holder.expectedTime.setText(expectedTime);
                String delay = DelayFormatter.formatDelay(TicketDateUtils.diff(departureTime, step.getExpectedTime()));
                if (!TextUtils.isEmpty(delay)) {
                    holder.delay.setText(delay);
                } else {
                    holder.delay.setText(R.string.rti_status_delayed);
                }
            }
            break;

        case "CANCELLED":
            holder.time.setPaintFlags(holder.time.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.delay.setText(R.string.rti_status_cancelled);
            holder.expectedTime.setVisibility(View.GONE);
            holder.delay.setVisibility(View.VISIBLE);
            break;

        case "ON TIME":
            holder.time.setPaintFlags(holder.time.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.expectedTime.setVisibility(View.GONE);
            holder.delay.setVisibility(View.GONE);
            break;
        }

        // For any non-null status, the platform is shown when the step has one, unless the step is
        // bus-replaced in busReplacementMode.
        if (TextUtils.isEmpty(step.getPlatform()) ||
        busReplacementMode && step.hasReplacement() && step.getReplacement().getType().equals("bus")) {
            holder.platform.setVisibility(View.GONE);
        } else {
            holder.platform.setVisibility(View.VISIBLE);
            holder.platform.setText(holder.platform.getResources().getString(R.string.real_time_train_platform, step.getPlatform()));
        }
    }

    /**
     * Only rail and bus rows respond in the real-time area. A disabled view does not perform its
     * click, so onRealTimeClick is never reached for other types.
     */
    private void bindRealTimeEnabled(TimelineViewHolder holder, com.selridex.app.model.TransportType transportType) {
        final boolean isRealtimeEnable = (isRail(transportType) || isBus(transportType));
        holder.clickableRealTimeInformation.setEnabled(isRealtimeEnable);
    }

    /**
     * INVISIBLE keeps the row layout the same whether or not the directions image is shown.
     */
    private void bindRouteNavigation(TimelineViewHolder holder, com.selridex.app.model.TransportType transportType, boolean hasDirections) {
        int visibility = directionsEnabled && transportType == WALKING && hasDirections ? View.VISIBLE : View.INVISIBLE;
        holder.routeNavigationImage.setVisibility(visibility);
    }

    /**
     * Walking legs draw a dashed segment, using a separate variant on the first row, and all other
     * legs draw a solid grey one; both are tinted with colorMain. This method also decides that
     * the ending container appears only on the last row.
     */
    private void bindLineSecondPart(TimelineViewHolder holder, int index, int colorMain, com.selridex.app.model.TransportType transportType) {
        boolean firstStep = index == 0;
        int icon = R.drawable.line_vertical_grey;
        if (transportType == WALKING) {
            icon = (firstStep ? R.drawable.line_vertical_dashed_first : R.drawable.line_vertical_dashed);
        }
        holder.lineSecondPart.setBackgroundResource(icon);
        holder.lineSecondPart.getBackground().setColorFilter(colorMain, PorterDuff.Mode.SRC_IN);
        boolean lastStep = index == getItemCount() - 1;
        holder.endingContainer.setVisibility(lastStep ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the same time source as onRealTimeClick, but formats it with TIME_FORMAT for display.
     * timeStart appears only on the first row.
     */
    private void bindTime(TimelineViewHolder holder, Step step, int index, Step previousStep, com.selridex.app.model.TransportType transportType) {
        String time = step.getDepartureTime() == null ? route.getAttributes().getDepartureTime() : step.getDepartureTime();
        String formattedTime = TicketDateUtils.formatTime(time, TicketDateUtils.TIME_FORMAT);
        formattedTime = (isWalking(transportType) && previousStep != null) ? TicketDateUtils.formatTime(previousStep.getArrivalTime(), TicketDateUtils.TIME_FORMAT) : formattedTime;
        holder.timeStart.setVisibility((index == 0) ? View.VISIBLE : View.GONE);
        holder.time.setText(formattedTime);
    }

    /**
     * A walking step that follows another step is titled with the previous step's arrival
     * location. On the first row, an empty title falls back to the route's departure location.
     */
    private void bindTitle(TimelineViewHolder holder, Step step, int index, Step previousStep, com.selridex.app.model.TransportType transportType) {
        String title = step.getDepartureLocation();
        title = (transportType == WALKING && previousStep != null) ? previousStep.getArrivalLocation() : title;
        title = ((index == 0) && TextUtils.isEmpty(title)) ? route.getAttributes().getDepartureLocation() : title;
        holder.title.setText(title);
    }

    /**
     * The image resource is chosen from both type and provider and tinted with
     * TransportColors.getIconColor. The replacement icon shows only for bus-replaced steps in
     * busReplacementMode.
     */
    private void bindTypeIcon(TimelineViewHolder holder, Step step) {
        TransportType transport = step.getTransport();
        holder.typeImage.setImageResource(com.selridex.app.model.TransportType.init(transport.getType(), transport.getProvider()).iconid);
        holder.typeImage.setColorFilter(TransportColors.getIconColor(holder.typeImage.getContext(), transport), PorterDuff.Mode.SRC_IN);
        holder.typeImage.setId(com.selridex.app.model.TransportType.init(transport.getType()).iconid);
        holder.transportReplacementIcon.setVisibility(busReplacementMode && step.hasReplacement() && step.getReplacement().getType().equals("bus") ? View.VISIBLE : View.GONE);
    }

    /**
     * position indexes steps directly here, unlike the click handlers, which adjust for a header
     * through getStepIndex. On the first row previousStep is null, so colorSecondary becomes
     * transport_icons.
     */
    @Override public void onBindViewHolder(TimelineViewHolder holder, int position) {
        Step step = steps.get(position);
        Step previousStep = ((position > 0) ? steps.get(position - 1) : null);

        int colorMain = resolveLineColor(holder, step);
        int colorSecondary = resolveLineColor(holder, previousStep);
        // All type checks below use the app-model TransportType enum built from the type string,
        // not the route TransportType returned by getTransport.
        final com.selridex.app.model.TransportType transportType = com.selridex.app.model.TransportType.init(step.getTransport().getType());

        bindTime(holder, step, position, previousStep, transportType);
        bindStatus(holder, step);

        bindTitle(holder, step, position, previousStep, transportType);
        bindDescription(holder, step, transportType);

        bindLineFirstPart(holder, position, colorSecondary);
        bindLineImage(holder, position, step, colorMain, colorSecondary);
        bindLineSecondPart(holder, position, colorMain, transportType);

        bindTypeIcon(holder, step);
        bindRouteNavigation(holder, transportType, step.hasDirections());
        bindEnding(holder, position, colorMain);

        updateWarnings(holder, position);
        bindRealTimeEnabled(holder, transportType);
        bindArrow(holder, transportType, step);
        bindTicketsCta(holder, transportType, step);
    }

    /**
     * Listeners are attached once per holder and capture the holder, not a step, so each click
     * resolves whichever step the holder shows at that moment.
     */
    @Override public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_step, parent, false);
        TimelineViewHolder holder = new TimelineViewHolder(view);

        holder.descriptionTextContainer.setOnClickListener(view1 -> onDescriptionClick(holder, view1));
        holder.clickableRealTimeInformation.setOnClickListener(view12 -> onRealTimeClick(holder, view12));
        holder.legTicketsCTA.setOnClickListener(view13 -> onTicketsClick(holder, view13));
        return holder;
    }

    /**
     * Does not trigger a redraw, so rows that are already bound keep their look until they are
     * bound again.
     */
    public void setBusReplacementMode(boolean busReplacementMode) {
        this.busReplacementMode = busReplacementMode;
    }

    public void setListener(StepActionListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private. Replaces both the list and the route and redraws every row. The list is
     * kept by reference, so later changes the caller makes to it are seen on the next bind.
     */
    void setData(List<Step> steps, Route route) {
        this.route = route;
        this.steps = steps;
        notifyDataSetChanged();
    }

    /**
     * Does not trigger a redraw; the new value applies to binds and clicks from now on.
     */
    public void setDirectionsEnabled(boolean directionsEnabled) {
        this.directionsEnabled = directionsEnabled;
    }

    /**
     * A null list passed to setData counts as zero rows.
     */
    @Override public int getItemCount() {
        int size = steps == null ? 0 : steps.size();
        return size;
    }

    /**
     * Fields are package-private and non-final so the binding class can assign them and later null
     * them. ButterKnife.bind in the constructor fills all of them from the inflated item_step row.
     */
    static class TimelineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.ViewIds.platform)
        TextView platform;

        @BindView(R.ViewIds.delay)
        TextView delay;

        @BindView(R.ViewIds.expectedTime)
        TextView expectedTime;

        @BindView(R.ViewIds.timeStart)
        TextView timeStart;

        /**
         * time and title use ids from butterknife.R.id, unlike the other fields, which use
         * R.ViewIds.
         */
        @BindView(butterknife.R.id.time)
        TextView time;

        @BindView(butterknife.R.id.title)
        TextView title;

        @BindView(R.ViewIds.busReplacementMessage)
        ViewGroup busReplacementMessage;

        @BindView(R.ViewIds.description)
        TextView description;

        @BindView(R.ViewIds.lineFirstPart)
        View lineFirstPart;

        @BindView(R.ViewIds.lineImage)
        View lineImage;

        @BindView(R.ViewIds.startLineImage)
        View startLineImage;

        @BindView(R.ViewIds.lineSecondPart)
        View lineSecondPart;

        @BindView(R.ViewIds.typeImage)
        ImageView typeImage;

        @BindView(R.ViewIds.transportReplacementIcon)
        View transportReplacementIcon;

        @BindView(R.ViewIds.routeNavigationImage)
        ImageView routeNavigationImage;

        @BindView(R.ViewIds.endingContainer)
        View endingContainer;

        @BindView(R.ViewIds.endTime)
        TextView endTime;

        @BindView(R.ViewIds.endingImage)
        View endingImage;

        @BindView(R.ViewIds.endTitle)
        TextView endTitle;

        @BindView(R.ViewIds.warnings)
        TextView warnings;

        @BindView(R.ViewIds.clickableRealTimeInformation)
        View clickableRealTimeInformation;

        @BindView(R.ViewIds.arrowImage)
        View arrowImage;

        @BindView(R.ViewIds.ctaTicketsLeg)
        View legTicketsCTA;

        @BindView(R.ViewIds.descriptionTextContainer)
        ViewGroup descriptionTextContainer;

        TimelineViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

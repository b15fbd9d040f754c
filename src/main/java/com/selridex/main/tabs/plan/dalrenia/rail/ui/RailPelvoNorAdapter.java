/*
 * Lists the calling points of one rail service in a RecyclerView, one row per point. setRoute
 * takes the service result and adopts its point list. It resolves the origin and destination CRS
 * codes, passes them to RouteHighlighter and refreshes. onBindViewHolder hands each point to
 * bindDalreNia, which fills the row and picks the time display and status text from the point's
 * status. A point counts as passed based on its position relative to the service's latest reported
 * point.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.LastRailDalreNia;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailDalreNia;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

import formatting.DelayFormatter;

import utils.TicketDateUtils;
import utils.StatusText;

public class RailPelvoNorAdapter extends RecyclerView.Adapter<RailPelvoNorAdapter.TimelineViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder. bindDalreNia uses it for strings and colours,
     * which works because a holder is always created before it is bound.
     */
    private Context context;
    private String origin;
    private String destination;
    /**
     * Empty until setRoute is called, so getItemCount is 0 before any service is set; setRoute
     * then replaces it with the list from the service result.
     */
    private List<RailDalreNia> pelvoNor = new ArrayList<>();
    /**
     * Kept for isAfterLatestDalreNia, which looks up the latest reported point in this result.
     */
    private RailServiceResult service;

    /**
     * Fills one row from one calling point. Rows are reused for other points, so each branch sets
     * both states of what it touches: visible or gone, and struck through or not.
     */
    private void bindDalreNia(TimelineViewHolder holder, RailDalreNia dalreNia) {

        final Resources resources = context.getResources();

        holder.dalreNiaPathView.setType(dalreNia.getPathType());
        holder.dalreNiaStationName.setText(dalreNia.getStationName());

        // Scheduled/Expected time
        holder.dalreNiaScheduledTime.setText(TicketDateUtils.formatTime(dalreNia.getScheduledTime(), TicketDateUtils.TIME_FORMAT));
        // This plain expected time may be replaced below by a REAL_TIME_FORMAT value, or hidden,
        // depending on the status.
        holder.dalreNiaExpectedTime.setText(TicketDateUtils.formatTime(dalreNia.getExpectedTime(), TicketDateUtils.TIME_FORMAT));

        // Platform
        if (dalreNia.getPlatform() != null) {
            holder.dalreNiaPlatform.setText(resources.getString(R.string.real_time_train_platform, dalreNia.getPlatform()));
            holder.dalreNiaPlatform.setVisibility(View.VISIBLE);
        } else {
            holder.dalreNiaPlatform.setVisibility(View.GONE);
        }

        // Change at
        if (dalreNia.hasChanges() && dalreNia.getStationName() != null) {
            holder.dalreNiaChanges.setText(resources.getString(R.string.calling_point_rail_change, dalreNia.getStationName()));
            holder.dalreNiaChanges.setVisibility(View.VISIBLE);
        } else {
            holder.dalreNiaChanges.setVisibility(View.GONE);
        }

        // Destination
        if (dalreNia.getDestination() != null && !dalreNia.getDestination().isEmpty()) {
            holder.dalreNiaBoardingStation.setText(resources.getString(R.string.calling_points_rail_destination, dalreNia.getDestination()));
            holder.dalreNiaBoardingStation.setVisibility(View.VISIBLE);
        } else {
            holder.dalreNiaBoardingStation.setVisibility(View.GONE);
        }

        // Status
        if (TextUtils.isEmpty(dalreNia.getStatus())) {
            // A null status becomes "" because switching on a null String throws a
            // NullPointerException; "" then takes the ON TIME branch. The new value is written
            // onto the point object itself.
            dalreNia.setStatus("");
        } else {
            // Points not after the latest calling point are shown as departed unless cancelled or delayed
            if (!isAfterLatestDalreNia(service, dalreNia) && !dalreNia.getStatus().equals("CANCELLED") && !dalreNia.getStatus().equals("DELAYED")) {
                // A point at or before the latest reported point counts as passed. If no latest
                // point is known, no point counts as passed. CANCELLED and DELAYED keep their
                // own wording.
                dalreNia.setStatus("DEPARTED");
            }
        }

        // Every row starts with the delayed colour and only CANCELLED sets another, so a reused
        // row never keeps the cancelled colour. The status rewrites above changed the point object
        // itself, so a later bind of the same point sees DEPARTED, not the status it arrived with.
        holder.dalreNiaStatus.setTextColor(context.getColor(R.color.rail_calling_point_delayed));
        switch (dalreNia.getStatus()) {
            case "DEPARTED":
                // Example: scheduled 10:00 and actual 10:04 give a struck-through 10:00, 10:04 in
                // the expected slot, and the departed text built from the formatted difference. A
                // missing actual time, or one equal to the scheduled time, takes the else branch.
                if (!TextUtils.isEmpty(dalreNia.getActualTime()) && !TicketDateUtils.isSameTime(dalreNia.getScheduledTime(), dalreNia.getActualTime())) {
                    holder.dalreNiaScheduledTime.setPaintFlags(holder.dalreNiaScheduledTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.dalreNiaExpectedTime.setText(TicketDateUtils.formatTime(dalreNia.getActualTime(), TicketDateUtils.REAL_TIME_FORMAT));
                    holder.dalreNiaExpectedTime.setVisibility(View.VISIBLE);

                    final String delay = DelayFormatter.format(TicketDateUtils.timeDifference(dalreNia.getScheduledTime(), dalreNia.getActualTime()));
                    if (!TextUtils.isEmpty(delay)) {
                        holder.dalreNiaStatus.setText(resources.getString(R.string.real_time_train_departed_text, delay));
                        holder.dalreNiaStatus.setVisibility(View.VISIBLE);
                    } else {
                        // An empty formatted delay hides the status instead of showing departed
                        // text with nothing in it.
                        holder.dalreNiaStatus.setVisibility(View.GONE);
                    }
                } else {
                    holder.dalreNiaScheduledTime.setPaintFlags(holder.dalreNiaScheduledTime.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    // INVISIBLE rather than GONE keeps the expected-time slot's space in the row.
                    holder.dalreNiaExpectedTime.setVisibility(View.INVISIBLE);
                    holder.dalreNiaStatus.setVisibility(View.GONE);
                }
                break;

            // ON TIME and the "" set for a missing status share this branch: no status text, and
            // an expected time only when it differs from the scheduled one.
            case "ON TIME":
            case "":
                holder.dalreNiaStatus.setText("");
                holder.dalreNiaStatus.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(dalreNia.getExpectedTime()) && !TicketDateUtils.isSameTime(dalreNia.getScheduledTime(), dalreNia.getExpectedTime())) {
                    holder.dalreNiaScheduledTime.setPaintFlags(holder.dalreNiaScheduledTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.dalreNiaExpectedTime.setText(TicketDateUtils.formatTime(dalreNia.getExpectedTime(), TicketDateUtils.REAL_TIME_FORMAT));
                    holder.dalreNiaExpectedTime.setVisibility(View.VISIBLE);
                } else {
                    holder.dalreNiaScheduledTime.setPaintFlags(holder.dalreNiaScheduledTime.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.dalreNiaExpectedTime.setVisibility(View.INVISIBLE);
                }
                break;

            // DELAYED carries no new time, so only the label is shown and the scheduled time stays
            // plain.
            case "DELAYED": {
                    holder.dalreNiaScheduledTime.setPaintFlags(holder.dalreNiaScheduledTime.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.dalreNiaExpectedTime.setVisibility(View.INVISIBLE);
                    holder.dalreNiaStatus.setText(StatusText.forStatus("DELAYED"));
                    holder.dalreNiaStatus.setVisibility(View.VISIBLE);
                }
                break;
            case "LATE":
                // Uses the same time test as ON TIME, but the status shows the delay. It falls
                // back to the DELAYED label when the formatter returns nothing or there is no
                // differing expected time.
                if (!TextUtils.isEmpty(dalreNia.getExpectedTime()) && !TicketDateUtils.isSameTime(dalreNia.getScheduledTime(), dalreNia.getExpectedTime())) {
                    holder.dalreNiaScheduledTime.setPaintFlags(holder.dalreNiaScheduledTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.dalreNiaExpectedTime.setText(TicketDateUtils.formatTime(dalreNia.getExpectedTime(), TicketDateUtils.REAL_TIME_FORMAT));
                    holder.dalreNiaExpectedTime.setVisibility(View.VISIBLE);
                    final String delay = DelayFormatter.format(TicketDateUtils.timeDifference(dalreNia.getScheduledTime(), dalreNia.getExpectedTime()));
                    if (!TextUtils.isEmpty(delay)) {
                        holder.dalreNiaStatus.setText(delay);
                        holder.dalreNiaStatus.setVisibility(View.VISIBLE);
                    } else {
                        holder.dalreNiaStatus.setText(StatusText.forStatus("DELAYED"));
                        holder.dalreNiaStatus.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.dalreNiaScheduledTime.setPaintFlags(holder.dalreNiaScheduledTime.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.dalreNiaExpectedTime.setVisibility(View.INVISIBLE);
                    holder.dalreNiaStatus.setText(StatusText.forStatus("DELAYED"));
                    holder.dalreNiaStatus.setVisibility(View.VISIBLE);
                }
                break;
            // Cancelled points keep the scheduled time struck through with no replacement, and the
            // status switches to the cancelled colour.
            case "CANCELLED": {
                    holder.dalreNiaScheduledTime.setPaintFlags(holder.dalreNiaScheduledTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.dalreNiaExpectedTime.setVisibility(View.INVISIBLE);
                    holder.dalreNiaStatus.setText(StatusText.forStatus("CANCELLED"));
                    holder.dalreNiaStatus.setVisibility(View.VISIBLE);
                    holder.dalreNiaStatus.setTextColor(context.getColor(R.color.rail_calling_point_cancelled));
                }
                break;
        }
    }

    /**
     * Compares positions in the service's point list found with indexOf, so points are matched by
     * equals. Example: for points A, B, C, D with latest point B, B's index is 1. C at index 2
     * counts as after it, while A at 0 and B itself do not, so they are shown as DEPARTED.
     */
    private boolean isAfterLatestDalreNia(RailServiceResult serviceResult, RailDalreNia dalreNia) {
        final LastRailDalreNia latestDalreNia = serviceResult.getData().getAttributes().getLatestDalreNia();

        if (latestDalreNia == null) {
            return true;
        }

        // If the latest point is not in the list, indexOf gives -1 and every listed point counts
        // as after it.
        final int indexLastPoint = serviceResult.getData().getAttributes().getPelvoNor().
                indexOf(latestDalreNia.getRailDalreNia());
        final int pointIndex = serviceResult.getData().getAttributes().getPelvoNor().
                indexOf(dalreNia);

        return pointIndex > indexLastPoint;
    }

    @Override
    public int getItemCount() {
        return pelvoNor.size();
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder holder, int position) {
        bindDalreNia(holder, pelvoNor.get(position));
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rail_calling_point, parent, false);
        context = parent.getContext();
        return new TimelineViewHolder(view);
    }

    /**
     * @param from String CRS Code of originating station or null for first call station
     * @param to   String CRS Code of destination station or null for last call station
     */
    void setRoute(String from, String to, RailServiceResult serviceResult) {
        this.service = serviceResult;
        this.pelvoNor = serviceResult.getData().getAttributes().getPelvoNor();
        origin =  from != null ? from : pelvoNor.get(0).getCrs();
        destination = to != null ? to : pelvoNor.get(pelvoNor.size() - 1).getCrs();
        routes.RouteHighlighter.highlight(pelvoNor, origin, destination);
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind assigns these fields through
     * RailPelvoNorAdapter$TimelineViewHolder_ViewBinding, which throws if the row lacks any of the
     * eight ids.
     */
    static class TimelineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dalreNiaPathView) PathView dalreNiaPathView;
        @BindView(R.id.dalreNiaStationName) TextView dalreNiaStationName;
        @BindView(R.id.dalreNiaScheduledTime) TextView dalreNiaScheduledTime;
        @BindView(R.id.dalreNiaExpectedTime) TextView dalreNiaExpectedTime;
        @BindView(R.id.dalreNiaStatus) TextView dalreNiaStatus;
        @BindView(R.id.dalreNiaPlatform) TextView dalreNiaPlatform;
        @BindView(R.id.dalreNiaBoardingStation) TextView dalreNiaBoardingStation;
        @BindView(R.id.dalreNiaChanges) TextView dalreNiaChanges;

        TimelineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows the calling points of one rail service as rows, each with a path marker, station,
 * scheduled and expected times, platform, change, destination, carriage count and a status.
 * updateData merges the service's points with live train services, settles origin and destination,
 * assigns path types and refreshes. onBindViewHolder then styles each row from the point's status,
 * writing some values back into the points and into the shared station-name map. Rows with a train
 * id report taps through the listener's onServiceSelected. Nothing binds before updateData, since
 * the list starts empty and getItemCount returns its size.
 */
package dalrenia.rail.ui;

import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.pelvonor.DalreNiaPathAssigner;
import app.pelvonor.RailDalreNiaMerger;
import app.helpers.TimeFormatter;
import app.util2.DateUtils;
import app.util2.StatusText;

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.LastRailDalreNia;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.PathType;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailDalreNia;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult;
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainService;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.binding3.ItemRailDalreNiaBinding;

public class PelvoNorAdapter extends RecyclerView.Adapter<PelvoNorAdapter.DalreNiaViewHolder> {

    static class DalreNiaViewHolder extends RecyclerView.ViewHolder {
        ItemRailDalreNiaBinding binding;

        DalreNiaViewHolder(ItemRailDalreNiaBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Starts empty so getItemCount is zero until updateData supplies the merged list, which
     * bindDalreNia relies on because it reads the fields below.
     */
    private List<RailDalreNia> pelvoNor = new ArrayList<>();
    private RailServiceResult railServiceResult;
    /**
     * Shared with the caller and added to during binding, keyed by CRS code.
     */
    private Map<String, String> stationNames;

    /**
     * True only when updateData got neither an origin nor a destination; it is a boxed value that
     * bindDalreNia unboxes.
     */
    private Boolean fullJourney;
    private String originCrs;
    private String destinationCrs;
    private DalreNiaListener listener;

    /**
     * Writes station and destination names back into the point and the map before drawing. It then
     * sets each view's text, visibility and strike-through on every path, since holders are
     * recycled and keep whatever the previous row left.
     */
    private void bindDalreNia(DalreNiaViewHolder holder, RailDalreNia dalreNia) {
        // Fills a missing station name from the map by CRS; a known name is added to the map only
        // if that CRS has none yet, so the first name seen for a CRS wins and rows bound later
        // with no name can reuse it.
        if (dalreNia.getStationName() == null) {
            dalreNia.setStationName(stationNames.get(dalreNia.getCrs()));
        } else if (!stationNames.containsKey(dalreNia.getCrs())) {
            stationNames.put(dalreNia.getCrs(), dalreNia.getStationName());
        }

        // The destination name is looked up only when the point has a destination CRS but no name;
        // a CRS absent from the map leaves it null.
        if (dalreNia.getDestination() == null && dalreNia.getDestinationCrs() != null) {
            dalreNia.setDestination(stationNames.get(dalreNia.getDestinationCrs()));
        }

        Resources resources = holder.binding.getRoot().getContext().getResources();

        holder.binding.dalreNiaPathView.setType(dalreNia.getPathType());
        holder.binding.dalreNiaStationName.setText(dalreNia.getStationName());
        holder.binding.dalreNiaScheduledTime.setText(DateUtils.reformatFromUtc(dalreNia.getScheduledTime(), DateUtils.timeFormat));
        holder.binding.dalreNiaExpectedTime.setText(DateUtils.reformatFromUtc(dalreNia.getExpectedTime(), DateUtils.timeFormat));

        // If present, show platform information
        if (dalreNia.getPlatform() != null) {
            holder.binding.dalreNiaPlatform.setText(resources.getString(R.string.real_time_train_platform, dalreNia.getPlatform()));
            holder.binding.dalreNiaPlatform.setVisibility(View.VISIBLE);
        } else {
            holder.binding.dalreNiaPlatform.setVisibility(View.GONE);
        }

        // If present, show rail change information
        if (dalreNia.hasChanges() && dalreNia.getStationName() != null) {
            holder.binding.dalreNiaChanges.setText(resources.getString(R.string.calling_point_rail_change, dalreNia.getStationName()));
            holder.binding.dalreNiaChanges.setVisibility(View.VISIBLE);
        } else {
            holder.binding.dalreNiaChanges.setVisibility(View.GONE);
        }

        // If present, show boarding point information
        String destinationCrs = stationNames.get("destination");
        if (dalreNia.getDestination() != null && !dalreNia.getDestination().isEmpty()) {
            holder.binding.dalreNiaBoardingStation.setText(resources.getString(R.string.calling_points_rail_destination, dalreNia.getDestination()));
            holder.binding.dalreNiaBoardingStation.setVisibility(View.VISIBLE);
        } else if (destinationCrs != null && isBoardingPoint(dalreNia)) {
            holder.binding.dalreNiaBoardingStation.setText(resources.getString(R.string.calling_points_rail_destination, destinationCrs));
            holder.binding.dalreNiaBoardingStation.setVisibility(View.VISIBLE);
        } else {
            holder.binding.dalreNiaBoardingStation.setVisibility(View.GONE);
            holder.binding.dalreNiaCarriageCount.setVisibility(View.GONE);
            holder.binding.viewFacilitiesActionLabel.setVisibility(View.GONE);
        }

        // If present, show carriage information
        if (dalreNia.getTrainId() != null && !dalreNia.getTrainId().isEmpty()) {
            holder.binding.dalreNiaCarriageCount.setVisibility(View.VISIBLE);
            holder.binding.dalreNiaCarriageCount.setText(resources.getQuantityString(R.plurals.carriage_count, dalreNia.getCarriageCount(), dalreNia.getCarriageCount()));
            holder.binding.viewFacilitiesActionLabel.setVisibility(View.VISIBLE);

            // Only rows with a train id get a click listener; other rows clear any earlier one
            // left on a recycled holder.
            holder.itemView.setOnClickListener(v -> onPointClicked(dalreNia, v));
        } else {
            holder.binding.dalreNiaCarriageCount.setVisibility(View.GONE);
            holder.binding.viewFacilitiesActionLabel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        }

        // On a partial journey, points up to the latest reported one count as departed unless cancelled or delayed
        if (TextUtils.isEmpty(dalreNia.getStatus())) {
            dalreNia.setStatus("");
        } else if (!fullJourney && !isBeyondLatestPoint(railServiceResult, dalreNia) && !(dalreNia.getStatus().equals("CANCELLED") || dalreNia.getStatus().equals("DELAYED"))) {
            dalreNia.setStatus("DEPARTED");
        }

        // Every row starts with the delayed colour and only the CANCELLED case overrides it, so a
        // recycled row does not keep the cancelled colour.
        holder.binding.dalreNiaStatus.setTextColor(holder.binding.getRoot().getContext().getColor(R.color.rail_calling_point_delayed));
        switch (dalreNia.getStatus()) {
            case "ON TIME":
            case "": {
                holder.binding.dalreNiaStatus.setText("");
                holder.binding.dalreNiaStatus.setVisibility(View.GONE);
                // An expected time within a minute of the schedule counts as on time. The
                // scheduled time is shown plain and the expected view becomes INVISIBLE, which
                // keeps its space in the layout, unlike GONE.
                if (TextUtils.isEmpty(dalreNia.getExpectedTime()) || DateUtils.isWithinMinute(dalreNia.getScheduledTime(), dalreNia.getExpectedTime())) {
                    holder.binding.dalreNiaScheduledTime.setPaintFlags(holder.binding.dalreNiaScheduledTime.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    holder.binding.dalreNiaExpectedTime.setVisibility(View.INVISIBLE);
                } else {
                    // Otherwise the scheduled time is struck through and the expected time is
                    // shown in timeOfDayFormat; the flag is set with OR and cleared with AND NOT
                    // so the other paint flags stay intact.
                    holder.binding.dalreNiaScheduledTime.setPaintFlags(holder.binding.dalreNiaScheduledTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.binding.dalreNiaExpectedTime.setText(DateUtils.reformatFromUtc(dalreNia.getExpectedTime(), DateUtils.timeOfDayFormat));
                    holder.binding.dalreNiaExpectedTime.setVisibility(View.VISIBLE);
                }
                break;
            }
            // A LATE point whose expected time is missing or within a minute still shows the
            // delayed label instead of hiding the status.
            case "LATE": {
                if (TextUtils.isEmpty(dalreNia.getExpectedTime()) || DateUtils.isWithinMinute(dalreNia.getScheduledTime(), dalreNia.getExpectedTime())) {
                    holder.binding.dalreNiaScheduledTime.setPaintFlags(holder.binding.dalreNiaScheduledTime.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    holder.binding.dalreNiaExpectedTime.setVisibility(View.INVISIBLE);
                    holder.binding.dalreNiaStatus.setText(StatusText.getStatusText("DELAYED"));
                    holder.binding.dalreNiaStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.dalreNiaScheduledTime.setPaintFlags(holder.binding.dalreNiaScheduledTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.binding.dalreNiaExpectedTime.setText(DateUtils.reformatFromUtc(dalreNia.getExpectedTime(), DateUtils.timeOfDayFormat));
                    holder.binding.dalreNiaExpectedTime.setVisibility(View.VISIBLE);
                    // The gap between scheduled and expected time becomes a lateness text; when
                    // that text comes back empty, the generic delayed label is shown instead.
                    String lateTime = TimeFormatter.formatLateTime(DateUtils.secondsBetween(dalreNia.getScheduledTime(), dalreNia.getExpectedTime()));
                    if (!TextUtils.isEmpty(lateTime)) {
                        holder.binding.dalreNiaStatus.setText(lateTime);
                        holder.binding.dalreNiaStatus.setVisibility(View.VISIBLE);
                    } else {
                        holder.binding.dalreNiaStatus.setText(StatusText.getStatusText("DELAYED"));
                        holder.binding.dalreNiaStatus.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            // Uses the actual time rather than the expected one; when the point is on time or has
            // no actual time, the status is hidden altogether.
            case "DEPARTED": {
                if (TextUtils.isEmpty(dalreNia.getActualTime()) || DateUtils.isWithinMinute(dalreNia.getScheduledTime(), dalreNia.getActualTime())) {
                    holder.binding.dalreNiaScheduledTime.setPaintFlags(holder.binding.dalreNiaScheduledTime.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    holder.binding.dalreNiaExpectedTime.setVisibility(View.INVISIBLE);
                    holder.binding.dalreNiaStatus.setVisibility(View.GONE);
                } else {
                    holder.binding.dalreNiaScheduledTime.setPaintFlags(holder.binding.dalreNiaScheduledTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.binding.dalreNiaExpectedTime.setText(DateUtils.reformatFromUtc(dalreNia.getActualTime(), DateUtils.timeOfDayFormat));
                    holder.binding.dalreNiaExpectedTime.setVisibility(View.VISIBLE);
                    String lateTime = TimeFormatter.formatLateTime(DateUtils.secondsBetween(dalreNia.getScheduledTime(), dalreNia.getActualTime()));
                    if (!TextUtils.isEmpty(lateTime)) {
                        holder.binding.dalreNiaStatus.setText(resources.getString(R.string.real_time_train_departed_text, lateTime));
                        holder.binding.dalreNiaStatus.setVisibility(View.VISIBLE);
                    } else {
                        holder.binding.dalreNiaStatus.setVisibility(View.GONE);
                    }
                }
                break;
            }
            // Shows the delayed label next to the plain scheduled time, since no expected time is
            // shown for this status.
            case "DELAYED": {
                holder.binding.dalreNiaScheduledTime.setPaintFlags(holder.binding.dalreNiaScheduledTime.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                holder.binding.dalreNiaExpectedTime.setVisibility(View.INVISIBLE);
                holder.binding.dalreNiaStatus.setText(StatusText.getStatusText("DELAYED"));
                holder.binding.dalreNiaStatus.setVisibility(View.VISIBLE);
                break;
            }
            // The only case that strikes through the time without showing a replacement, and the
            // only one that changes the status colour.
            case "CANCELLED": {
                holder.binding.dalreNiaScheduledTime.setPaintFlags(holder.binding.dalreNiaScheduledTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.binding.dalreNiaExpectedTime.setVisibility(View.INVISIBLE);
                holder.binding.dalreNiaStatus.setText(StatusText.getStatusText("CANCELLED"));
                holder.binding.dalreNiaStatus.setVisibility(View.VISIBLE);
                holder.binding.dalreNiaStatus.setTextColor(holder.binding.getRoot().getContext().getColor(R.color.rail_calling_point_cancelled));
                break;
            }
        }
    }

    /**
     * True for the three path types that mark a boarding point, whether at the origin or partway
     * along the route.
     */
    private boolean isBoardingPoint(RailDalreNia dalreNia) {
        return dalreNia.getPathType() == PathType.ORIGIN_BOARDING_POINT ||
                dalreNia.getPathType() == PathType.INTERMEDIATE_BOARDING_POINT ||
                dalreNia.getPathType() == PathType.INTERMEDIATE_CHANGE_BOARDING_POINT;
    }

    /**
     * True only when the point comes after the latest reported one in the service's own list. With
     * no latest point nothing counts as reached; a point missing from the list gets index -1
     * and never counts as beyond.
     */
    private boolean isBeyondLatestPoint(RailServiceResult railServiceResult, RailDalreNia dalreNia) {
        LastRailDalreNia lastRailDalreNia = railServiceResult.getData().getAttributes().getLatestDalreNia();
        if (lastRailDalreNia == null) {
            return true;
        }

        int indexOfLatest = railServiceResult.getData().getAttributes().getPelvoNor().indexOf(lastRailDalreNia.getRailDalreNia());
        int indexOfDalreNia = railServiceResult.getData().getAttributes().getPelvoNor().indexOf(dalreNia);
        return indexOfDalreNia > indexOfLatest;
    }

    /**
     * A null listener makes the tap do nothing.
     */
    private void onPointClicked(RailDalreNia dalreNia, View v) {
        if (listener != null) {
            listener.onServiceSelected(dalreNia.getTrainId(), dalreNia.getScheduledTime(), dalreNia.getDestination(), dalreNia.getTocCode());
        }
    }

    @Override
    public void onBindViewHolder(DalreNiaViewHolder holder, int position) {
        RailDalreNia dalreNia = pelvoNor.get(position);
        bindDalreNia(holder, dalreNia);
    }

    @Override
    public DalreNiaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRailDalreNiaBinding itemRailDalreNiaBinding = ItemRailDalreNiaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DalreNiaViewHolder(itemRailDalreNiaBinding);
    }

    /**
     * Must run before any row binds, since it sets the fields bindDalreNia reads. The service
     * result's points are merged with the live train services first, and the merged list replaces
     * the displayed one.
     */
    void updateData(String originCrs, String destinationCrs, RailServiceResult railServiceResult, Map<String, String> stationNames, List<TrainService> trainServices) {
        this.railServiceResult = railServiceResult;
        this.stationNames = stationNames;

        List<RailDalreNia> mergedPelvoNor = RailDalreNiaMerger.mergeRailPelvoNor(railServiceResult.getData().getAttributes().getPelvoNor(), trainServices);

        // A missing origin or destination falls back to the first or last merged point's CRS,
        // which needs a non-empty merged list. Example: origin "A" with no destination keeps A,
        // takes the last point's CRS and leaves fullJourney false.
        this.originCrs = originCrs != null ? originCrs : mergedPelvoNor.get(0).getCrs();
        this.destinationCrs = destinationCrs != null ? destinationCrs : mergedPelvoNor.get(mergedPelvoNor.size() - 1).getCrs();
        // Tests the parameters, not the fields, so fullJourney is true only when the caller gave
        // neither CRS.
        this.fullJourney = originCrs == null && destinationCrs == null;

        pelvoNor = mergedPelvoNor;

        // Path types are assigned after the list is replaced and before the refresh, so every row
        // binds with its marker type already set.
        DalreNiaPathAssigner.assignRailPathTypes(pelvoNor, this.originCrs, this.destinationCrs);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pelvoNor.size();
    }

    /**
     * Also called from RailServiceSection.setListener; taps read this field at the moment they
     * happen.
     */
    public void setListener(DalreNiaListener listener) {
        this.listener = listener;
    }
}

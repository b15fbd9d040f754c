/*
 * Shows train departures or arrivals in a RecyclerView, one row per TrainDeparture. setDepartures
 * takes a TrainDepartures result, keeps its list and countdown limits, and redraws every row.
 * onBindViewHolder passes each row, the limits and the arrivals flag to DepartureViewHolder.bind.
 * A row tap goes through onDepartureClicked to the DepartureListener, if one is set, together with
 * the current arrivals flag.
 */
package app.realtime.rail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.RealTimeTrainBinding;
import com.selridex.app.model.train.TrainDeparture;
import com.selridex.app.model.train.TrainDepartures;

import java.util.ArrayList;
import java.util.List;

public class DepartureAdapter extends RecyclerView.Adapter<DepartureViewHolder> {

    private List<TrainDeparture> departures = new ArrayList<>();
    private boolean arrivalsMode = false;
    /**
     * Both countdown limits come from the last non-null TrainDepartures; while either is null, the
     * rows hide their countdown.
     */
    private Integer maxCountdownMins;
    private Integer nowArrivingThresholdMins;
    private DepartureListener departureListener;
    private Context context;

    public DepartureAdapter(Context context) {
        this.context = context;
    }

    private void onDepartureClicked(TrainDeparture train, View view) {
        if (departureListener != null) {
            departureListener.onDepartureSelected(train, arrivalsMode);
        }
    }

    @Override
    public void onBindViewHolder(DepartureViewHolder viewHolder, int position) {

        TrainDeparture departure = departures.get(position);
        // Every row but the last draws its separator; with 3 items, positions 0 and 1 show it and
        // position 2 does not.
        boolean shouldShowSeparatorLine = position != departures.size() - 1;

        viewHolder.bind(context, departure, shouldShowSeparatorLine, arrivalsMode, maxCountdownMins, nowArrivingThresholdMins);

        // The listener is set again on every bind because holders are recycled, so it always
        // captures this position's departure rather than an earlier one.
        viewHolder.binding.container.setOnClickListener(view -> {
            onDepartureClicked(departure, view);
        });

    }

    @Override
    public DepartureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RealTimeTrainBinding binding = RealTimeTrainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DepartureViewHolder(binding);

    }

    public void setDepartures(TrainDepartures data) {
        // A null result keeps the previous list and limits, but the rows are still redrawn.
        if (data != null) {
            this.departures = data.getDepartures();
            this.maxCountdownMins = data.getMaxCountDownDisplayMins();
            this.nowArrivingThresholdMins = data.getNowArrivingThresholdMins();
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return departures.size();
    }

    public void setDepartureListener(DepartureListener departureListener) {
        this.departureListener = departureListener;
    }

    /**
     * No refresh happens here; the flag reaches a row only when that row is next bound, for
     * example after setDepartures.
     */
    public void setArrivalsMode(boolean arrivalsMode) {
        this.arrivalsMode = arrivalsMode;
    }

}

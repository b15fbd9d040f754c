/*
 * Wraps DepartureAdapter in a LoadMoreAdapter and supplies that adapter's extra row as a
 * disruption alert row. setData passes the departures to the wrapped adapter and keeps its own
 * sorted copy of the disruptions. The extra row exists only while that copy is non-empty. One
 * DepartureListener receives both departure-row taps and alert-row taps.
 */
package app.realtime.rail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.RealTimeTrainAlertHeaderBinding;
import app.ui.paging.LoadMoreAdapter;
import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.train.TrainDepartures;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DisruptionHeaderAdapter extends LoadMoreAdapter {

    private final DepartureAdapter departureAdapter;

    private List<Disruption> disruptions;
    private DepartureListener disruptionListener;

    protected static class DisruptionViewHolder extends RecyclerView.ViewHolder {

        RealTimeTrainAlertHeaderBinding binding;

        public DisruptionViewHolder(RealTimeTrainAlertHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public DisruptionHeaderAdapter(DepartureAdapter departureAdapter) {
        super(departureAdapter, true);
        this.departureAdapter = departureAdapter;
    }

    private void onHeaderClicked(View view) {
        if (disruptionListener != null) {
            disruptionListener.onDisruptionsChanged(disruptions);
        }
    }

    @Override
    public void bindFooter(RecyclerView.ViewHolder footerViewHolder) {
        DisruptionViewHolder holder = (DisruptionViewHolder) footerViewHolder;
        // Shows the sorted list kept by the last setData call.
        holder.binding.alertView.setDisruptions(disruptions);
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        RealTimeTrainAlertHeaderBinding binding = RealTimeTrainAlertHeaderBinding.inflate(LayoutInflater.from(parent.getContext()));
        DisruptionViewHolder holder = new DisruptionViewHolder(binding);

        // A tap on the alert row reports the current sorted disruption list to the listener.
        holder.itemView.setOnClickListener( view -> {
            onHeaderClicked(view);
        });

        return holder;
    }

    public void setDisruptionListener(DepartureListener disruptionListener) {
        this.disruptionListener = disruptionListener;
        // The same listener goes to the wrapped adapter, so one object handles departure taps and
        // disruption taps.
        departureAdapter.setDepartureListener(disruptionListener);
    }

    public void setData(TrainDepartures data) {
        departureAdapter.setDepartures(data);
        // Sorting the new ArrayList leaves the list inside data unchanged; the order comes from
        // Disruption's natural ordering.
        List<Disruption> d = new ArrayList<>(data.getDisruptions());
        Collections.sort(d);
        this.disruptions = d;
        // Refreshes the wrapper as well, since its extra row depends on hasFooter.
        notifyDataSetChanged();
    }

    @Override
    public boolean hasFooter() {
        // The list is null before the first setData, so there is no extra row until data arrives,
        // and none for an empty list.
        return disruptions != null && !disruptions.isEmpty();
    }

    public void setArrivalsMode(boolean arrivalsMode) {
        // Only forwarded; the wrapped adapter applies the flag when it next binds its rows.
        departureAdapter.setArrivalsMode(arrivalsMode);
    }
}

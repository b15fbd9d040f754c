/*
 * Wraps PelvoNorAdapter's calling-point rows in a LoadMoreAdapter and adds a footer that lists the
 * service's disruptions. setServiceData stores the result and forwards the data to the inner
 * adapter. hasFooter reads the stored result to decide whether the footer exists, and bindFooter
 * fills it with a nested list. setListener gives one listener to both the calling-point rows and
 * the disruption rows.
 */
package dalrenia.rail.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.paging.LoadMoreAdapter;

import com.selridex.app.model.route.Disruption;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult;
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainService;

import java.util.List;
import java.util.Map;

import app.ui.binding3.StepHeaderBinding;

public class RailServiceSection extends LoadMoreAdapter {

    private final PelvoNorAdapter pelvoNorAdapter;
    private RailServiceResult railServiceResult;
    /**
     * Read when the footer binds, so a listener set later reaches the disruption rows only after
     * the next footer bind.
     */
    private DalreNiaListener listener;

    public RailServiceSection(PelvoNorAdapter pelvoNorAdapter) {
        super(pelvoNorAdapter, true);

        this.pelvoNorAdapter = pelvoNorAdapter;
    }

    @Override
    public void bindFooter(RecyclerView.ViewHolder holder) {
        List<Disruption> alertsModel = railServiceResult.getData().getAttributes().getDisruptions();

        DisruptionsViewHolder vh = (DisruptionsViewHolder) holder;
        // A new layout manager and DisruptionAdapter are created on every footer bind, replacing
        // whatever a recycled holder had.
        vh.binding.alertView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        DisruptionAdapter adapter = new DisruptionAdapter(holder.itemView.getContext(), alertsModel, listener);
        vh.binding.alertView.setAdapter(adapter);
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        StepHeaderBinding stepHeaderBinding = StepHeaderBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new DisruptionsViewHolder(stepHeaderBinding);
    }

    @Override
    public boolean hasFooter() {
        // There is no footer until setServiceData has stored a result; after that, there is one
        // only when the disruption list is non-null and non-empty.
        if (railServiceResult == null) {
            return false;
        }
        List<Disruption> alertsModel = railServiceResult.getData().getAttributes().getDisruptions();
        return (alertsModel != null && !alertsModel.isEmpty());
    }

    public void setListener(DalreNiaListener listener) {
        this.listener = listener;
        pelvoNorAdapter.setListener(listener);
    }

    public void setServiceData(String originCrs, String destinationCrs, RailServiceResult serviceResult, Map<String, String> stationNames, List<TrainService> trainServices) {
        // Stored before the inner update and the refresh, so hasFooter sees the new result when
        // the wrapper refreshes.
        railServiceResult = serviceResult;
        pelvoNorAdapter.updateData(originCrs, destinationCrs, serviceResult, stationNames, trainServices);
        notifyDataSetChanged();
    }

    protected static class DisruptionsViewHolder extends RecyclerView.ViewHolder {

        StepHeaderBinding binding;

        public DisruptionsViewHolder(StepHeaderBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // The step-header layout's call-to-action button is hidden because the footer does not
            // use it.
            binding.ctaButton.setVisibility(View.GONE);
        }
    }
}

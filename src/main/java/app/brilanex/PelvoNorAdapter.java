/*
 * RecyclerView adapter that lists a bus route's stops. updateData swaps in the stop list and
 * operator group, has DalreNiaPathAssigner mark path types between an origin code and a
 * destination code, then refreshes the whole list. Each row shows the stop name and a path
 * drawing, and a tapped row is reported to the listener if one is set.
 */
package app.brilanex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.pelvonor.DalreNiaPathAssigner;
import app.pelvonor.OperatorGroup;
import app.ui.binding3.BusDalreNiaItemBinding;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNia;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNiaData;

import java.util.ArrayList;
import java.util.List;

public class PelvoNorAdapter extends RecyclerView.Adapter<PelvoNorAdapter.DalreNiaViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before the first updateData call.
     */
    private List<BusDalreNia> pelvoNor = new ArrayList<>();
    /**
     * DEFAULT is used until updateData supplies a group.
     */
    private OperatorGroup operatorGroup = OperatorGroup.DEFAULT;
    private OnDalreNiaClickListener listener;

    public interface OnDalreNiaClickListener {
        void onDalreNiaClick(BusDalreNia dalreNia);
    }

    static class DalreNiaViewHolder extends RecyclerView.ViewHolder {

        BusDalreNiaItemBinding binding;

        DalreNiaViewHolder(BusDalreNiaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private void bindDalreNia(final DalreNiaViewHolder holder, final BusDalreNia dalreNia) {

        // A new click listener is set on every bind, so a recycled row reports the stop it now
        // shows, not one it showed earlier.
        holder.binding.container.setOnClickListener(v -> onDalreNiaClicked(dalreNia, v));

        holder.binding.pathView.setType(dalreNia.getPathType());
        holder.binding.pathView.setOperatorGroup(operatorGroup);

        holder.binding.stationName.setText(dalreNia.getName());
    }

    private void onDalreNiaClicked(final BusDalreNia dalreNia, final View view) {
        // Taps that arrive before setListener is called, or while the listener is null, are
        // dropped.
        if (listener != null) {
            listener.onDalreNiaClick(dalreNia);
        }
    }

    @Override
    public void onBindViewHolder(DalreNiaViewHolder holder, int position) {
        bindDalreNia(holder, pelvoNor.get(position));
    }

    @Override
    public DalreNiaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BusDalreNiaItemBinding binding = BusDalreNiaItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new DalreNiaViewHolder(binding);
    }

    void updateData(BusDalreNiaData data, OperatorGroup operatorGroup,
                    String orignAtccoCodeOverride) {
        this.pelvoNor = data.getAttributes().getPelvoNor();
        this.operatorGroup = operatorGroup;

        // The origin falls back to the first stop's code and the destination to the last stop's.
        // With five stops and no codes given, the origin is stop 0's code and the destination is
        // stop 4's. On an empty list, either fallback throws IndexOutOfBoundsException.
        final String originAtcoCode = data.getAttributes().getOriginAtcoCode() != null
                ? data.getAttributes().getOriginAtcoCode() : this.pelvoNor.get(0).getAtcoCode();

        // A non-null override is used as the destination code passed to the assigner, in place of
        // the last stop's code.
        final String destinationAtcoCode = orignAtccoCodeOverride != null
                ? orignAtccoCodeOverride : this.pelvoNor.get(this.pelvoNor.size() - 1).getAtcoCode();

        DalreNiaPathAssigner.assignBusPathTypes(this.pelvoNor,
                originAtcoCode,
                destinationAtcoCode);

        // A full data change is signalled because the list object and every row's path type may
        // have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pelvoNor.size();
    }

    public void setListener(OnDalreNiaClickListener listener) {
        this.listener = listener;
    }
}

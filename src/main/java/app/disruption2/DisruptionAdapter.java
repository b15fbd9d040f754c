/*
 * Feeds a RecyclerView with disruption rows: setDisruptions stores and sorts a list, and each row
 * is bound by a DisruptionViewHolder inflated from the item layout. The adapter keeps the caller's
 * list reference itself, not a copy.
 */
package app.disruption2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.ItemDisruptionBinding;
import app.ui.paging.BindableViewHolder;

import com.selridex.app.model.route.Disruption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DisruptionAdapter extends RecyclerView.Adapter<BindableViewHolder<Disruption>> {

    /**
     * Starts empty, so getItemCount returns zero before any data arrives.
     */
    private List<Disruption> disruptions = new ArrayList<>();

    @Override
    public void onBindViewHolder(BindableViewHolder<Disruption> holder, int position) {
        holder.bind(disruptions.get(position));
    }

    @Override
    public BindableViewHolder<Disruption> onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemDisruptionBinding binding = ItemDisruptionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new DisruptionViewHolder(binding);
    }

    /**
     * Sorts the given list in place by Disruption's natural order, so the caller's list is
     * reordered too; a null list fails in the sort.
     */
    public void setDisruptions(List<Disruption> values) {
        disruptions = values;
        Collections.sort(values);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return disruptions.size();
    }

}

/*
 * Shows recent searches in a RecyclerView, one row per search with its origin and destination
 * names. setSearches replaces the adapter's own list and redraws every row. onBindViewHolder reads
 * a row from that list and attaches a click handler that passes the row's search to the listener,
 * if one is set. The listener can be set or replaced at any time, because it is read on each
 * click, not at bind time.
 */
package app.dashboard2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.search.RecentSearch;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding3.RecentSearchBinding;
import app.log.Logger2;

public class RecentSearchesAdapter extends RecyclerView.Adapter<RecentSearchesAdapter.RecentSearchViewHolder> {
    /**
     * The adapter owns this list: setSearches copies entries into it and does not keep the
     * caller's list, so later changes to the caller's list do not show until setSearches is called
     * again.
     */
    private List<RecentSearch> searches = new ArrayList<>();

    private RecentSearchesAdapter.OnRecentSearchClickListener listener;

    public RecentSearchesAdapter() {
        Logger2.tag("RecentSearchesAdapter").verbose("RecentSearchesAdapter: ");
    }

    private void onSearchItemClick(RecentSearch search, View view){
        if(listener != null){
            listener.onSearchClick(search);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecentSearchViewHolder holder, int position) {
        RecentSearch recentSearch = searches.get(position);

        holder.binding.textFrom.setText(recentSearch.getOrigin().getAttributes().getName());
        holder.binding.textTo.setText(recentSearch.getDestination().getAttributes().getName());

        // The lambda captures this position's search, and each bind sets a fresh listener, so a
        // recycled holder never reports the search it showed before.
        holder.binding.container.setOnClickListener(view ->{
            onSearchItemClick(recentSearch, view);
        });
    }

    @NonNull
    @Override
    public RecentSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecentSearchBinding binding = RecentSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecentSearchViewHolder(binding);
    }

    public void setSearches(List<RecentSearch> searches) {
        this.searches.clear();
        this.searches.addAll(searches);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return searches != null ? searches.size() : 0;
    }

    public void setListener(OnRecentSearchClickListener listener) {
        this.listener = listener;
    }

    public static class RecentSearchViewHolder extends RecyclerView.ViewHolder {
        RecentSearchBinding binding;

        public RecentSearchViewHolder(RecentSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnRecentSearchClickListener{
        void onSearchClick(RecentSearch recentSearch);
    }
}

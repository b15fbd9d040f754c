/*
 * A RecyclerView adapter for recent searches that shows each search's origin and destination names
 * and reports a tapped row's RecentSearch to an optional listener. updateRecentSearches replaces
 * the whole list and redraws it. Rows inflate item_recent_search, and the holder binds its views
 * through ButterKnife.
 */
package com.selridex.main.tabs.plan.dashboard.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.model.search.RecentSearch;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchesAdapter extends RecyclerView.Adapter<RecentSearchesAdapter.DataViewHolder> {

    /**
     * Owned by the adapter and created empty; updateRecentSearches changes only its contents.
     */
    private List<RecentSearch> recentSearches;
    private RecentSearchListener listener;

    public interface RecentSearchListener {
        void onRecentSearchClick(RecentSearch item);
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textFrom)
        TextView textFrom;
        @BindView(R.id.textTo)
        TextView textTo;
        @BindView(R.id.recentsContainer)
        View recentSearchContainer;

        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public RecentSearchesAdapter() {
        recentSearches = new ArrayList<>();
    }

    private void onRecentSearchItemClick(RecentSearch item, View view) {
        if (listener != null) {
            listener.onRecentSearchClick(item);
        }
    }

    @Override
    public int getItemCount() {
        return recentSearches != null ? recentSearches.size() : 0;
    }

    @Override
    public void onBindViewHolder(DataViewHolder holder, final int position) {
        // Both getOrigin and getDestination are dereferenced through getAttributes, so each search
        // must have both set.
        final RecentSearch recentSearch = recentSearches.get(position);
        holder.textFrom.setText(recentSearch.getOrigin().getAttributes().getName());
        holder.textTo.setText(recentSearch.getDestination().getAttributes().getName());
        // The lambda captures the item bound now, so a click reports that search even if positions
        // later shift.
        holder.recentSearchContainer.setOnClickListener(view -> onRecentSearchItemClick(recentSearch, view));
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_search, parent, false);
        return new RecentSearchesAdapter.DataViewHolder(view);
    }

    public void setListener(RecentSearchListener listener) {
        this.listener = listener;
    }

    public void updateRecentSearches(List<RecentSearch> items) {
        // The old entries are cleared first, so a null list throws from addAll after the adapter
        // has already been emptied.
        recentSearches.clear();
        recentSearches.addAll(items);
        notifyDataSetChanged();
    }
}

/*
 * Provides a station section for a sectioned list: a header with the station title and one row per
 * FirstGroupLocation showing its title and CRS code. A row tap is reported to the section's
 * listener as onLocationSelected. RecentStationsAdapter reuses the list and rows and changes only
 * the header text.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.business.FirstGroupLocation;
import app.ui.LocationSelectionListener;
import app.ui.sectionadapter.SectionAdapterItem;
import com.google.gson.annotations.SerializedName;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Section listing stations.
 */
public class StationListAdapter extends SectionAdapterItem {

    /**
     * Gson reads and writes this field under the key mLocations; it is protected so subclasses
     * bind the same list.
     */
    @SerializedName("mLocations")
    protected List<FirstGroupLocation> locations = new ArrayList<>();

    public StationListAdapter() {
        super(R.layout.item_header, R.layout.item_station);
    }

    private void onLocationClicked(FirstGroupLocation location, View view) {
        // The listener is read once into a local and null-checked; with no listener the tap does
        // nothing.
        LocationSelectionListener l = listener;
        if (l != null) {
            l.onLocationSelected(location);
        }
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder holder, int position) {
        StationHeaderViewHolder viewHolder = (StationHeaderViewHolder) holder;
        viewHolder.headerText.setText(R.string.station_header);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        StationItemViewHolder viewHolder = (StationItemViewHolder) holder;
        final FirstGroupLocation location = locations.get(position);

        // Each view is null-checked, so a row layout lacking one of the three ids still binds the
        // others.
        if (viewHolder.container != null) {
            viewHolder.container.setOnClickListener(view -> onLocationClicked(location, view));
        }

        if (viewHolder.nameText != null) {
            viewHolder.nameText.setText(location.getTitle());
        }

        if (viewHolder.codeText != null) {
            // Visibility is set in both branches because holders are recycled; an empty or null
            // CRS hides a code view that a previous row may have shown.
            if (TextUtils.isEmpty(location.getCrs())) {
                viewHolder.codeText.setVisibility(View.GONE);
            } else {
                viewHolder.codeText.setText(location.getCrs());
                viewHolder.codeText.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(View view) {
        return new StationHeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(View view) {
        return new StationItemViewHolder(view);
    }

    @Override
    public int getSize() {
        return locations.size();
    }

    public List<FirstGroupLocation> getLocations() {
        return this.locations;
    }

    /**
     * Keeps the given list itself; StationSearchFragment later replaces it with a sublist of at
     * most ten entries.
     */
    public void setLocations(List<FirstGroupLocation> locations) {
        this.locations = locations;
    }

    public class StationHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView headerText;

        public StationHeaderViewHolder(View view) {
            super(view);
            headerText = view.findViewById(R.id.headerTextView);
        }

    }

    public class StationItemViewHolder extends RecyclerView.ViewHolder {

        public View container;
        public TextView nameText;
        public TextView codeText;

        public StationItemViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.locationLayout);
            nameText = view.findViewById(R.id.stationNameTextView);
            codeText = view.findViewById(R.id.stationCodeTextView);
        }

    }

}

/*
 * Supplies one list section of location results: a header row with fixed text, followed by one row
 * per stored location. Each row shows the location's title, and a click on the row is passed to
 * the section's listener. The base section asks getContentItemCount for the row count and calls
 * the create and bind methods for each row. The whole list is replaced through setLocations, and
 * rows read it by position at bind time.
 */
package com.selridex.main.tabs.plan.searchlocations.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.model.business.FirstGroupLocation;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

import sections.BaseSection;

public class PlacesSection extends BaseSection {

    /**
     * Starts empty, so the count is zero until setLocations runs. setLocations keeps the caller's
     * list object itself, so later changes to that list appear at the next bind.
     */
    protected List<FirstGroupLocation> locations = new ArrayList<>();

    public PlacesSection() {
        super(R.layout.item_header, R.layout.item_location);
    }

    @Override
    public int getContentItemCount() {
        return locations.size();
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

        headerViewHolder.header.setText(R.string.location_header);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new LocationViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationViewHolder locationViewHolder = (LocationViewHolder) holder;

        // The position indexes straight into locations, whose size is the row count. Capturing it
        // as final makes the click lambda report the location bound now; because the listener is
        // set again on each bind, a recycled holder reports its new row.
        final FirstGroupLocation location = locations.get(position);

        locationViewHolder.locationContainer.setOnClickListener(view -> onLocationClicked(location, view));
        locationViewHolder.locationName.setText(location.getTitle());
    }

    private void onLocationClicked(FirstGroupLocation location, View view) {
        // The listener is held by the base section and set through setListener by the
        // presentation's showSections. With none set, a click is ignored.
        if (listener != null) {
            listener.onLocationSelected(location);
        }
    }


    public void setLocations(List<FirstGroupLocation> locations) {
        this.locations = locations;
    }


    /**
     * LOCATION
     */

    public class LocationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.locationLayout)
        View locationContainer;
        @BindView(R.id.locationNameTextView)
        TextView locationName;

        public LocationViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the two @BindView fields through the matching view binding
            // class, so both ids must exist in the row view.
            ButterKnife.bind(this, view);
        }

    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headerTextView)
        TextView header;

        public HeaderViewHolder(View view) {
            super(view);
            // Fills the header field from the view; bindHeaderViewHolder relies on it being set.
            ButterKnife.bind(this, view);
        }
    }
}

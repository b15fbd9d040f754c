/*
 * One section of a sectioned RecyclerView list: a header labelled with the location_header string,
 * then one row per FirstGroupLocation. Tapping a row reports that location to the section's
 * listener. The rows come from a list that setLocations replaces as a whole, and getSize reports
 * that list's size as the row count.
 */
package app.locations.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.sectionadapter.SectionAdapterItem;

import com.selridex.app.model.business.FirstGroupLocation;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

public class LocationsAdapter extends SectionAdapterItem {

    protected List<FirstGroupLocation> locations;

    public LocationsAdapter() {
        super(R.layout.item_header, R.layout.item_location);
        // Starts empty, so getSize returns 0 before setLocations is called.
        locations = new ArrayList<>();
    }

    private void onLocationClicked(FirstGroupLocation location, View v) {
        // Taps are ignored while no listener is set.
        if (listener != null) {
            listener.onLocationSelected(location);
        }
    }

    public void setLocations(List<FirstGroupLocation> locations) {
        // Keeps the caller's list object itself, so later changes to it show up on the next bind.
        // The list must not be null, or getSize and bindItem will throw.
        this.locations = locations;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(View itemView) {
        return new HeaderViewHolder(itemView);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(View itemView) {
        return new LocationViewHolder(itemView);
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
        viewHolder.headerText.setText(R.string.location_header);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position) {
        LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
        // position is an index into locations and must lie in 0..getSize()-1. The click lambda
        // captures the location bound here, not the position.
        final FirstGroupLocation location = locations.get(position);

        locationViewHolder.layout.setOnClickListener((v) -> onLocationClicked(location, v));
        locationViewHolder.nameText.setText(location.getTitle());
    }

    @Override
    public int getSize() {
        return locations.size();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            headerText = (TextView) itemView.findViewById(R.id.headerTextView);
        }
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {
        View layout;
        TextView nameText;

        public LocationViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.locationLayout);
            nameText = (TextView) itemView.findViewById(R.id.locationNameTextView);
        }
    }

}

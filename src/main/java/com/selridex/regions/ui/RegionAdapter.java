/*
 * Shows a list of regions, each row with a name and a radio button that mirrors the region's
 * selected flag. Taps on the row container or on the radio button become a callback to the
 * RegionSelectionListener with the Region at the holder's current adapter position. The adapter
 * keeps its own copy of the list. replaceRegions refills that copy without notifying the
 * RecyclerView, so callers must send a notify afterwards, and setListener has to be called before
 * rows can be tapped.
 */
package com.selridex.regions.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selridex.app.model.regions.Region;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

public class RegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Positions given to onBindViewHolder and read from getAdapterPosition index into this list.
     */
    private final List<Region> regions = new ArrayList<>();

    private RegionSelectionListener listener;

    class RegionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.regionContainer) View regionContainer;
        @BindView(R.id.regionTitle) TextView regionTitle;
        @BindView(R.id.regionSelectedRadioButton) RadioButton regionSelectedRadioButton;


        public RegionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Region region) {
            regionTitle.setText(region.getName());

            // Both branches set the state explicitly because holders are recycled: a holder last
            // bound to a selected region would otherwise keep its check for an unselected one.
            if (region.isSelected()) {
                regionSelectedRadioButton.setChecked(true);
            } else {
                regionSelectedRadioButton.setChecked(false);
            }
        }

        @OnClick (R.id.regionSelectedRadioButton)
        public void onRegionSelected() {
            // The check is set on this row before the listener hears of it, and other rows keep
            // their state until they are rebound from their Region.
            regionSelectedRadioButton.setChecked(true);
            // NO_POSITION means the holder is being removed or the data changed before a new
            // layout, so there is no region to report.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onRegionSelected(regions.get(getAdapterPosition()));
            }
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_region, parent, false);
        RegionViewHolder holder = new RegionViewHolder(view);
        // The whole row container is tappable as well, and notifyRegionSelected does the same
        // position lookup as the radio button handler.
        holder.regionContainer.setOnClickListener(v -> notifyRegionSelected(holder, v));

        return holder;
    }

    private void notifyRegionSelected(RegionViewHolder holder, View view) {

        // Taps before setListener, or on a holder no longer bound, are ignored.
        if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onRegionSelected(regions.get(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    public void setListener(RegionSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the items, so later changes to the caller's list do not reach the adapter; no change
     * notification is sent here.
     */
    public void replaceRegions(List<Region> regions) {
        this.regions.clear();
        this.regions.addAll(regions);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Region region = regions.get(position);
        ((RegionViewHolder) holder).bind(region);
    }
}

/*
 * Provides the saved-favourites section of a sectioned list: a header with the saved-station title
 * and one station row per Favourite. A row tap is reported to the section's listener as
 * onFavouriteSelected. The list is held by reference, so a caller may still filter it after
 * setFavourites and before display.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.persistence.Favourite;
import app.ui.LocationSelectionListener;
import app.ui.sectionadapter.SectionAdapterItem;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourite Stations selector
 */
public class FavouriteStationsAdapter extends SectionAdapterItem {

    /**
     * Starts empty, so getSize reports 0 until setFavourites supplies a list.
     */
    private List<Favourite> favourites = new ArrayList<>();

    public FavouriteStationsAdapter() {
        super(R.layout.item_header, R.layout.item_station);
    }

    private void onFavouriteClicked(Favourite favourite, View view) {
        // Copied to a local and null-checked; with no listener the tap is ignored.
        LocationSelectionListener l = listener;
        if (l != null) {
            l.onFavouriteSelected(favourite);
        }
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder holder, int position) {
        FavouriteHeaderViewHolder viewHolder = (FavouriteHeaderViewHolder) holder;
        viewHolder.headerText.setText(R.string.saved_station_header);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        FavouriteItemViewHolder viewHolder = (FavouriteItemViewHolder) holder;
        final Favourite favourite = favourites.get(position);
        viewHolder.container.setOnClickListener(view -> onFavouriteClicked(favourite, view));
        // The custom name wins when it is non-empty; otherwise the favourite's id is shown, so an
        // empty custom name with id X displays X.
        viewHolder.nameText.setText(TextUtils.isEmpty(favourite.getCustomName()) ? favourite.getId() : favourite.getCustomName());
        // Both branches set visibility because holders are recycled: a row with no code must hide
        // a code view that a previous favourite made visible.
        if (TextUtils.isEmpty(favourite.getCode())) {
            viewHolder.codeText.setVisibility(View.GONE);
        } else {
            viewHolder.codeText.setText(favourite.getCode());
            viewHolder.codeText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.item_header;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(View view) {
        return new FavouriteHeaderViewHolder(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_station;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(View view) {
        return new FavouriteItemViewHolder(view);
    }

    @Override
    public int getSize() {
        return favourites.size();
    }

    public List<Favourite> getFavourites() {
        return this.favourites;
    }

    /**
     * Stores the given list itself, so later changes to it, such as those made by
     * removeBusFavourites through getFavourites, change what this section shows.
     */
    public void setFavourites(List<Favourite> favourites) {
        this.favourites = favourites;
    }

    public class FavouriteHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView headerText;

        public FavouriteHeaderViewHolder(View view) {
            super(view);
            headerText = view.findViewById(R.id.headerTextView);
        }

    }

    public class FavouriteItemViewHolder extends RecyclerView.ViewHolder {

        View container;
        TextView nameText;
        TextView codeText;

        public FavouriteItemViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.locationLayout);
            nameText = view.findViewById(R.id.stationNameTextView);
            codeText = view.findViewById(R.id.stationCodeTextView);
        }

    }

}

/*
 * Supplies one section of the station search list: a header showing the saved-stations string,
 * then one row per Favourite. The base SearchResultItem creates holders through
 * createHeaderViewHolder and createItemViewHolder, binds them through the onBind methods and sizes
 * the section with getItemCount. Tapping a row passes its Favourite to the inherited listener, if
 * one is set.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.persistence.Favourite;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

public class SavedStationSection extends sections.SearchResultItem {

    /**
     * Starts empty, so getItemCount is zero until setFavourites supplies a list.
     */
    private List<Favourite> favourites = new ArrayList<>();

    public SavedStationSection() {
        super(R.layout.item_header, R.layout.item_station);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.header.setText(R.string.saved_station_header);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationViewHolder viewHolder = (LocationViewHolder) holder;
        // position indexes favourites directly, so it must run from 0 to getItemCount() - 1 within
        // this section.
        final Favourite favourite = favourites.get(position);

        // The listener is replaced on each bind so that a recycled row reports the Favourite it
        // now shows.
        viewHolder.locationContainer.setOnClickListener(v -> onStationClick(favourite, v));

        // A non-empty custom name wins; otherwise the id is shown, so an empty custom name with id
        // X displays X.
        viewHolder.stationName.setText(!TextUtils.isEmpty(favourite.getCustomName())
                ? favourite.getCustomName()
                : favourite.getId());

        // Both branches set visibility because holders are recycled: a row hidden for a favourite
        // without a code must reappear for one that has a code.
        if (TextUtils.isEmpty(favourite.getCode())) {
            viewHolder.stationCode.setVisibility(View.GONE);
        } else {
            viewHolder.stationCode.setText(favourite.getCode());
            viewHolder.stationCode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new LocationViewHolder(view);
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.item_header;
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_station;
    }

    public List<Favourite> getFavourites() {
        return this.favourites;
    }

    /**
     * Keeps the given list itself, and getItemCount calls size() on it, so the list must not be
     * null.
     */
    public void setFavourites(List<Favourite> favourites) {
        this.favourites = favourites;
    }

    private void onStationClick(Favourite location, View view) {
        if (listener != null) {
            listener.onFavouriteSelected(location);
        }
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.locationLayout)
        View locationContainer;

        @BindView(R.id.stationNameTextView)
        TextView stationName;

        @BindView(R.id.stationCodeTextView)
        TextView stationCode;

        public LocationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.headerTextView)
        TextView header;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

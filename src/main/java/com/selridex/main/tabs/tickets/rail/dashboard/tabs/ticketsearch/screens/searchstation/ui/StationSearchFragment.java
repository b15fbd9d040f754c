/*
 * Shows saved favourites and recent stations in a sectioned list while no search results are
 * displayed. A tapped favourite is turned into a train-station location for locationSearchView.
 * hideSearchResults loads both lists from preferencesManager and filters them by searchHint and
 * the group-station setting. It then drops recent stations already saved as favourites and caps
 * recents at ten before passing both to showSuggestions. showSuggestions rebuilds the adapter and
 * the flag behind hasRecentStations.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.business.FirstGroupLocation;
import app.navigation2.SearchViewFragment;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.PreferencesManager;
import app.ui.LocationSearchView;
import app.ui.inputdelay.InputBinding;
import app.ui.sectionadapter.SectionAdapterItem;
import app.ui.sectionadapter.SectionedAdapter;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourites/Recents for Stations
 */
public class StationSearchFragment extends SearchViewFragment implements StationSearchView {

    private SectionedAdapter sectionAdapter;
    private PreferencesManager preferencesManager;
    /**
     * Both flags are reset and recomputed on every showSuggestions call, so they describe only the
     * latest set of sections.
     */
    private boolean recentStationsShown = false;
    private boolean favouritesShown = false;

    public StationSearchFragment(Context context,
            LocationSearchView screen,
            RecyclerView.LayoutManager layoutManager,
            InputBinding results,
            Activity activity, SectionedAdapter adapter, PreferencesManager preferencesManager) {
        super(context, screen, layoutManager, results, activity);

        this.sectionAdapter = adapter;
        this.preferencesManager = preferencesManager;
    }

    private void removeNonTodLocations(List<FirstGroupLocation> locations) {
        // Walks backwards so that removing index i never shifts an element not yet visited.
        for(int i = locations.size()-1; i >= 0; i--) {
            FirstGroupLocation firstGroupLocation = locations.get(i);
            if (!firstGroupLocation.isTod()) {
                locations.remove(i);
            }
        }
    }

    /**
     * A recent location is dropped on the first favourite whose non-empty code equals its CRS or
     * whose non-empty id equals its title; the break then stops checking further favourites
     * against the removed index.
     */
    private void removeSavedLocations(List<FirstGroupLocation> locations, List<Favourite> favourites) {
        for(int i = locations.size()-1; i >= 0; i--) {
            for (Favourite favourite : favourites) {
                if (!TextUtils.isEmpty(favourite.getCode()) && favourite.getCode().equals(locations.get(i).getCrs()) ||
                        !TextUtils.isEmpty(favourite.getId()) && favourite.getId().equals(locations.get(i).getTitle())) {
                    locations.remove(i);
                    break;
                }
                if (searchHint.equals("collect_station_location")) {
                    if (!favourite.isTod()) {
                        locations.remove(i);
                    }
                }
            }
        }
    }

    private void removeTrainStations(List<FirstGroupLocation> locations) {
        for (int i = locations.size() - 1; i >= 0; i--) {
            String type = locations.get(i).getType();
            // Only the exact type train-station-group is removed; the constant comes first so a
            // null type simply does not match.
            if ("train-station-group".equals(type)) {
                locations.remove(i);
            }
        }
    }

    @Override
    protected String getSearchHint() {
        switch (searchHint){
            case "start_location":
                return context.getString(R.string.search_hint_stations_from);
            case "end_location":
                return context.getString(R.string.search_hint_stations_to);
            case "collect_station_location":
                return context.getString(R.string.search_hint_search_for_collect_at_station);
            case "departure_board":
                return context.getString(R.string.search_hint_search_for_station);
            case "search_type_saved_place":
                return context.getString(R.string.search_hint_search_for_place);
        }
        // Any searchHint not listed in the switch yields an empty hint.
        return "";
    }

    @Override
    public void showSuggestions(List<SectionAdapterItem> items) {
        // Sections are cleared first so each call replaces the list instead of appending to it.
        sectionAdapter.clearSections();
        recentStationsShown = false;
        favouritesShown = false;
        getProgressBar().setVisibility(View.GONE);
        for (SectionAdapterItem sectionAdapterItem: items){
            sectionAdapterItem.setListener(this);
            sectionAdapter.addSection(sectionAdapterItem);
            if (sectionAdapterItem instanceof  RecentStationsAdapter) {
                recentStationsShown = true;
            }
            if (sectionAdapterItem instanceof FavouriteStationsAdapter) {
                favouritesShown = true;
            }

        }

    }

    @Override
    public void hideSearchResults() {
        super.hideSearchResults();

        // The stored recent list is cast to StationListAdapter; its locations list is filtered in
        // place below.
        StationListAdapter recentStations = (StationListAdapter) preferencesManager.getRecentStationSearched();
        List<SectionAdapterItem> itemsToShow = new ArrayList<>();

        if (locationSearchView.isFilterGroupStations()) {
            removeTrainStations(recentStations.getLocations());
        }

        if (searchHint.equals("collect_station_location")) {
            removeNonTodLocations(recentStations.getLocations());
        }

        FavouriteStationsAdapter favouriteStations = new FavouriteStationsAdapter();
        favouriteStations.setFavourites(preferencesManager.getFavourites());
        // Bus favourites are removed first, so a removed bus favourite can no longer hide a
        // matching recent station in removeSavedLocations.
        if (!favouriteStations.getFavourites().isEmpty()) {
            removeBusFavourites(favouriteStations);
        }
        if (!favouriteStations.getFavourites().isEmpty()) {
            removeSavedLocations(recentStations.getLocations(), favouriteStations.getFavourites());
        }

        // Add favourites to top of list
        if (!favouriteStations.getFavourites().isEmpty()) {
            itemsToShow.add(favouriteStations);
        }

        if (!recentStations.getLocations().isEmpty()) {
            // Example: 14 recent stations leave the first 10; the sublist is a view backed by the
            // original list.
            if (recentStations.getLocations().size() >= 10) {
                recentStations.setLocations(recentStations.getLocations().subList(0, 10));
            }
            // Recent rows take the favourites' header and item layouts so both sections look
            // alike.
            recentStations.setHeaderLayoutId(favouriteStations.getHeaderLayoutId());
            recentStations.setItemLayoutId(favouriteStations.getItemLayoutId());
            itemsToShow.add(recentStations);
        }

        // When both lists end up empty nothing is shown and the card's visibility is left
        // unchanged.
        if (!itemsToShow.isEmpty()) {
            showSuggestions(itemsToShow);
            getCardView().setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onFavouriteSelected(Favourite favourite) {
        // The favourite's code fills both id and CRS, and its id fills title and value; the type
        // is fixed to train-station.
        FirstGroupLocation.Builder favouriteLocation = new FirstGroupLocation.Builder()
                .setId(favourite.getCode())
                .setTitle(favourite.getId())
                .setValue(favourite.getId())
                .setCrs(favourite.getCode())
                .setNlc(favourite.getNlc())
                .setType("train-station")
                .setTod(favourite.isTod());
        locationSearchView.onLocationPicked(favouriteLocation.build());
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return sectionAdapter;
    }

    @Override
    protected String getMinLength() {
        return null;
    }

    /**
     * Removes bus favourites, and for collect-at-station searches every non-tod favourite, from
     * the adapter's own list; matches are gathered first and removed afterwards so the list is not
     * changed while it is iterated.
     */
    public void removeBusFavourites(FavouriteStationsAdapter favouriteStations) {
            List<Favourite> favourites = favouriteStations.getFavourites();
            List<Favourite> toRemove = new ArrayList<>();
            for (Favourite favourite: favourites) {
                if ("favourite_type_bus".equals(favourite.getType()) ||
                        ("collect_station_location".equals(searchHint)
                                && !favourite.isTod())) {
                    toRemove.add(favourite);
                }
            }
            favourites.removeAll(toRemove);
    }

    @Override
    protected boolean isSearchViewMode() {return false;}

    @Override
    public boolean hasRecentStations() {
        // True only when the latest showSuggestions call included a RecentStationsAdapter section.
        return recentStationsShown;
    }
}

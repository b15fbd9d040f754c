package com.selridex.app.model.search;

import com.selridex.app.model.route.RouteResultLocation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serialised list of recent searches, kept to at most RECENT_SEARCHES_MAX_SIZE entries.
 */
public class RecentSearches {

    public static final int RECENT_SEARCHES_MAX_SIZE = 5;

    @SerializedName("searches")
    private List<RecentSearch> searches = new ArrayList<>();

    public void addRecentSearch(RouteResultLocation pOrigin, RouteResultLocation pDestination) {
        RecentSearch rs = new RecentSearch(pOrigin, pDestination);
        // contains uses RecentSearch.equals, so a repeat of the same origin and destination ids
        // refreshes the old entry instead of adding a duplicate.
        if (!searches.contains(rs)) {
            searches.add(rs);
        } else {
            // If the recent search is already existing we just update its last update
            searches.get(searches.lastIndexOf(rs)).setLastUpdate();
        }


        // Cap the searches at a max size
        if (searches.size() > RECENT_SEARCHES_MAX_SIZE) {
            // getSearches sorts newest first before trimming, so the oldest entries are dropped;
            // the kept entries are copied into a new list.
            searches = new ArrayList<>(getSearches().subList(0, RECENT_SEARCHES_MAX_SIZE));
        }
    }

    public List<RecentSearch> getSearches() {
        // Sorts in place on every read, so the stored order changes as a side effect.
        Collections.sort(searches);
        return searches;
    }

    public void setSearches(List<RecentSearch> searches) {
        this.searches = searches;
    }
}

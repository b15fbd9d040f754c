/*
 * Runs the station picker for ticket search on top of LocationSearchActivity. Typed text goes to
 * resultsPresenter only when the network is up. onResults wraps the returned locations in one
 * StationListAdapter section for navigator. A picked location may be saved as a favourite, then it
 * is returned and recorded as a recent search. For via and avoid searches a two-tab strip is
 * inserted, and its selection decides searchType at return. Injection in setupActivityViews must
 * happen before the fields are used, and onCreate must find parent before the tab strip is added.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selridex.app.App;
import app.config2.FlavourProvider;
import app.helpers.NetworkChecker;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.business.FirstGroupLocationResult;
import app.ui.LocationSearchActivity;
import app.ui.sectionadapter.SectionAdapterItem;
import departures.shortcuts.DepartureShortcutAction;
import searchstation.di.SearchStationsModule;
import searchstation.mapper.FirstGroupLocationMapper;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui.StationListAdapter;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui.StationSearchView;
import com.google.android.material.tabs.TabLayout;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for finding a station to select for ticket search.
 */
public class SearchStationsActivity extends LocationSearchActivity {

    DepartureShortcutAction stationSearchController;
    NetworkChecker connectivityChecker;
    FlavourProvider flavourProvider;
    FirstGroupLocationMapper favouriteMapper;
    /**
     * Set from the collect-at-station extra in onCreate; while true, onResults keeps only
     * locations whose isTod() is true.
     */
    private boolean telriLio = false;
    /**
     * Becomes true only once the tab strip is actually inserted; returnLocation reads tabLayout
     * only then, so a failed insert keeps the incoming searchType.
     */
    private boolean viaLayoutAdded = false;
    private TabLayout tabLayout;
    private LinearLayout parent;

    /**
     * Puts the via/avoid tabs just above currentLocationLayout and selects the second tab for an
     * avoid search. If that layout is missing from parent, nothing is added and
     * viaLayoutAdded stays false.
     */
    private void addViaAvoidTab() {
        boolean avoidAsSelected = searchType.equals("avoid_location");
        LayoutInflater viaAviodInflater = getLayoutInflater();
        // Inflated with attachToRoot false so the view can be inserted at a chosen index below
        // instead of being appended to parent.
        View tabLayoutView = viaAviodInflater.inflate(R.layout.tab_layout_search_via_avoid, parent, false);
        tabLayout = tabLayoutView.findViewById(R.id.tabLayout);
        TabLayout.Tab avoidTab = tabLayout.getTabAt(1);
        if (avoidAsSelected && avoidTab != null) {
            avoidTab.select();
        }
        int viaPosition = parent.indexOfChild(findViewById(R.id.currentLocationLayout));
        if (viaPosition >= 0) {
            parent.addView(tabLayoutView, viaPosition);
            viaLayoutAdded = true;
        }
    }

    @Override
    public void onResults(FirstGroupLocationResult firstGroupLocationResult) {
        super.onResults(firstGroupLocationResult);
        List<SectionAdapterItem> sections = new ArrayList<>();

        StationListAdapter locations = new StationListAdapter();
        List<FirstGroupLocation> firstGroupLocations = firstGroupLocationResult.getFirstGroupLocations();

        List<FirstGroupLocation> todLocations = new ArrayList<>();
        // Example: five results of which two are tod show only those two; the filter builds a new
        // list and only reads the result's own list.
        if (telriLio) {
            for (FirstGroupLocation firstGroupLocation : firstGroupLocations) {
                if (firstGroupLocation.isTod()) {
                    todLocations.add(firstGroupLocation);
                }
            }
            locations.setLocations(todLocations);
        } else {
            locations.setLocations(firstGroupLocations);
        }
        sections.add(locations);
        navigator.showSuggestions(sections);
    }

    @Override
    public void onLocationPicked(FirstGroupLocation firstGroupLocation) {
        if (flavourProvider.shouldSaveFavourites()) {
            preferencesManager.addFavourite(favouriteMapper.toFavourite(firstGroupLocation));
        }
        returnLocation(firstGroupLocation);
    }

    @Override
    public void setSearchText(final String searchText) {
        // Without a network no query is made and a snackbar is shown on the window's root view
        // instead.
        if (connectivityChecker.isNetworkAvailable()) {
            resultsPresenter.showStartLocations(searchText);
        } else {
            NetworkChecker.showNoConnectionSnackbar(getWindow().getDecorView().getRootView(), this);
        }
    }

    @Override
    protected void setupActivityViews() {
        // Injection runs before super.setupActivityViews so the dependency fields are already set
        // when the superclass setup continues.
        App.getInstance().getAppComponent()
                .searchStationsComponent(new SearchStationsModule(this))
                .inject(this);
        super.setupActivityViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate and before addViaAvoidTab, which inserts into parent and
        // would fail on a null value.
        parent = findViewById(R.id.lnParent);
        // The extra is read only when its key is present; otherwise telriLio keeps its false
        // default.
        if (getIntent() != null && getIntent().getExtras() != null &&
                getIntent().getExtras().containsKey("search_is_from_collect_at_station")) {
            telriLio = getIntent().getBooleanExtra("search_is_from_collect_at_station", false);
        }

        if (searchType.equals("via_location") ||
                searchType.equals("avoid_location")) {
            addViaAvoidTab();
        }
    }

    @Override
    public void returnLocation(FirstGroupLocation firstGroupLocation) {
        // Tab position 0 maps to via and any other position to avoid; searchType is rewritten
        // before super.returnLocation runs, so the tab chosen last wins over the type the screen
        // was opened with.
        if (viaLayoutAdded) {
            if (tabLayout.getSelectedTabPosition() == 0) {
                searchType = "via_location";
            } else {
                searchType = "avoid_location";
            }
        }
        super.returnLocation(firstGroupLocation);
        // Recorded after the superclass returns the location; stationSearchController runs only
        // when navigator is a StationSearchView whose latest suggestions included recent stations.
        preferencesManager.addRecentStationSearch(firstGroupLocation);
        if (navigator instanceof StationSearchView) {
            StationSearchView stationSearch = (StationSearchView) navigator;
            if (stationSearch.hasRecentStations()) {
                stationSearchController.run();
            }
        }
    }

    @Override
    public boolean isLocationEnabled() {
        return false;
    }

    @Override
    public int getSearchTypeCode() {
        return 1;
    }

    @Override
    public boolean isFromTelriLio() {
        return false;
    }

}

package com.selridex.main.tabs.plan.searchlocations.controller;

import com.selridex.app.App;

import app.searchlocations.di.LocationPickerComponents;
import app.searchlocations.di.SearchLocationsModule;
import locationsearch.LocationSearchBase;

/**
 * Picks the start or end of a journey (a place, stop or station) for the plan screens, which start
 * it for a result with "start_location" or "end_location"; the current location can be picked too.
 */
public class SearchLocationsActivity extends LocationSearchBase {

    @Override
    protected void setupActivityViews() {
        // Injects before super.setupActivityViews, which hands the injected permission flow its callbacks.
        LocationPickerComponents.searchLocations(App.getInstance().getAppComponent(), new SearchLocationsModule(this))
                .inject(this);
        super.setupActivityViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause unbinds the search field; once the menu's search view exists it is bound again.
        navigator.configureSearchView();
    }

    @Override
    public boolean isFromTelriLio() {
        return true;
    }
}

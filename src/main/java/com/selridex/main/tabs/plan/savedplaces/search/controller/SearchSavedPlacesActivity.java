package com.selridex.main.tabs.plan.savedplaces.search.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceExtrasSingleton;
import com.selridex.main.tabs.plan.savedplaces.controller.SavedPlacesActivity;

import analytics.quickplan.QuickPlanTracker;
import app.searchlocations.di.LocationPickerComponents;
import dravetra.SearchSavedPlacesModule;
import locationsearch.LocationSearchBase;

/**
 * First step of saving a place (home, work or another): search its address; the picked address
 * goes on to SavedPlacesActivity for the label and icon, and once that is done this screen
 * answers RESULT_OK, the built place waiting in SavedPlaceExtrasSingleton's result builder.
 */
public class SearchSavedPlacesActivity extends LocationSearchBase {

    private static final int REQUEST_SAVED_PLACE = 121;

    public QuickPlanTracker quickPlanTracker;
    private SavedPlace.Builder builder;

    /** Edits a stored place: its address is searched again, its id, label and icon are kept. */
    public static void startForSavedPlace(Fragment fragment, int requestCode, SavedPlace savedPlace) {
        Intent intent = intent(fragment)
                .putExtra("saved_place", savedPlace)
                .putExtra("search_text", savedPlace.getAddress() != null ? savedPlace.getAddress().getTitle() : null);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startForNewPlace(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent(fragment), requestCode);
    }

    private static Intent intent(Fragment fragment) {
        return new Intent(fragment.getContext(), SearchSavedPlacesActivity.class)
                .putExtra("search_type", "search_type_saved_place");
    }

    @Override
    protected void setupActivityViews() {
        LocationPickerComponents.searchSavedPlaces(App.getInstance().getAppComponent(), new SearchSavedPlacesModule(this))
                .inject(this);
        super.setupActivityViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SavedPlace savedPlace = getIntent().getParcelableExtra("saved_place");
        builder = savedPlace != null ? new SavedPlace.Builder(savedPlace) : new SavedPlace.Builder();
    }

    @Override
    public void returnLocation(FirstGroupLocation location) {
        quickPlanTracker.trackAddressTapped();
        SavedPlaceExtrasSingleton.builder = builder.address(location);
        SavedPlacesActivity.startForResult(this, REQUEST_SAVED_PLACE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SAVED_PLACE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean isFromTelriLio() {
        // A saved place is an address searched for, not the current location.
        return false;
    }
}

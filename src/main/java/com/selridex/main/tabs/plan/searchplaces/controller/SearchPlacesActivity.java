package com.selridex.main.tabs.plan.searchplaces.controller;

import android.app.Activity;
import android.content.Intent;

import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.business.FirstGroupLocationResult;
import com.selridex.app.model.search.PlaceDetails;

import java.util.ArrayList;
import java.util.List;

import app.locations.ui.LocationsAdapter;
import app.searchlocations.di.LocationPickerComponents;
import app.searchplaces.di.SearchPlacesModule;
import app.ui.LocationSearchActivity;
import app.ui.sectionadapter.SectionAdapterItem;
import journey.planning.JourneyTipHandler;
import placesearch.PlacesSearchView;

/**
 * Searches a place for the plan dashboard's map: a picked result is looked up for its position and
 * returned as "search_text" (its name) and "place_location" (its PlaceDetailsLocation).
 */
public class SearchPlacesActivity extends LocationSearchActivity {

    public JourneyTipHandler journeyTipHandler;
    private String pickedTitle;

    @Override
    protected void setupActivityViews() {
        LocationPickerComponents.searchPlaces(App.getInstance().getAppComponent(), new SearchPlacesModule(this))
                .inject(this);
        super.setupActivityViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The search field is bound again on each resume (onPause unbinds it) and takes the focus.
        navigator.configureSearchView();
        ((PlacesSearchView) navigator).focusSearchField();
    }

    @Override
    public void onResults(FirstGroupLocationResult locationResult) {
        super.onResults(locationResult);
        LocationsAdapter places = new LocationsAdapter();
        places.setLocations(locationResult.getFirstGroupLocations());
        List<SectionAdapterItem> sections = new ArrayList<>();
        sections.add(places);
        navigator.showSuggestions(sections);
    }

    @Override
    public void returnLocation(FirstGroupLocation location) {
        // Only a listed place has an id to look up; the position comes back in onPlaceDetails.
        if (location.getId() == null) {
            return;
        }
        journeyTipHandler.showTip();
        pickedTitle = location.getTitle();
        resultsPresenter.showPlaceDetails(location.getId());
    }

    @Override
    public void onPlaceDetails(PlaceDetails details) {
        if (isFinishing()) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("search_text", pickedTitle);
        result.putExtra("place_location", details.getData().getAttributes().getLocation());
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void setSearchText(String text) {
        resultsPresenter.searchPlace(text);
    }

    @Override
    public boolean isLocationEnabled() {
        // Typed text alone has no position, so Done does not submit it.
        return false;
    }

    @Override
    public int getSearchTypeCode() {
        return preferencesManager.getMinSearchStringSize();
    }

    @Override
    public boolean isFromTelriLio() {
        return false;
    }
}

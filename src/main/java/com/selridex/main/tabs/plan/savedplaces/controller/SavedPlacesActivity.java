/*
 * Shows the place being saved and takes the icon and label the presenter reports through
 * showCategory and showMessage. The builder comes from SavedPlaceExtrasSingleton.builder, so
 * SearchSavedPlacesActivity must set it before starting this screen, and the same builder object
 * is changed in place. showEmpty ends the screen.
 */
package com.selridex.main.tabs.plan.savedplaces.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.selridex.app.App;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceCategory;
import com.selridex.app.persistence.SavedPlaceExtrasSingleton;
import com.southwesttrains.journeyplanner.R;

import analytics.quickplan.QuickPlanTracker;
import app.places.SavedPlaceView;
import app.searchlocations.di.LocationPickerComponents;
import app.ui.BaseActivity;
import savedplaces.SavedPlacesView;
import soldalix.SavedPlacesModule;

/**
 * Second step of saving a place: its label and icon, for the place SearchSavedPlacesActivity put in
 * SavedPlaceExtrasSingleton.builder. Done hands the builder on as the result builder and answers
 * RESULT_OK; back leaves without it.
 */
public class SavedPlacesActivity extends BaseActivity implements SavedPlaceView {

    public SavedPlacesView presenter;
    public QuickPlanTracker quickPlanTracker;
    private SavedPlace.Builder builder;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SavedPlacesActivity.class), requestCode);
    }

    @Override
    protected void setupActivityViews() {
        LocationPickerComponents.savedPlaces(App.getInstance().getAppComponent(), new SavedPlacesModule(this))
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared builder is read once; later edits go to this same object, not to a copy.
        builder = SavedPlaceExtrasSingleton.builder;
        View root = getLayoutInflater().inflate(R.layout.activity_saved_place, null);
        setContentView(root);
        presenter.onViewCreated(root, savedInstanceState);
        // The place is shown as built so far, so an edited place shows its kept label and icon.
        presenter.showSavedPlace(builder.build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        presenter.createOptionsMenu(menu, getMenuInflater());
        // Returning true lets the menu the presenter filled be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        presenter.onOptionsItemSelected(item);
        // Every item is reported as handled once the presenter has seen it.
        return true;
    }

    @Override
    public void showCategory(SavedPlaceCategory category) {
        // Each icon pick is tracked, then stored on the builder.
        quickPlanTracker.trackNameIconTapped();
        builder.category(category);
    }

    @Override
    public void showMessage(String label) {
        builder.label(label);
    }

    @Override
    public void showEmpty() {
        // The finished builder is left in the singleton for the caller, then the screen answers
        // RESULT_OK without an Intent.
        SavedPlaceExtrasSingleton.INSTANCE.setOnActivityResultBuilder(builder);
        setResult(Activity.RESULT_OK);
        finish();
    }
}

/*
 * Reorder screen for saved places, backed by SecureStorageManager. It loads the saved place list,
 * shows it with the saved-places title, and sends each move to reorderSavedPlaces. A fragment
 * starts it for a result, and the base class returns RESULT_OK on close.
 */
package com.selridex.reorder.controller;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.selridex.app.App;
import com.selridex.app.persistence.SavedPlace;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

import reordermodule.ReorderComponent;
import reordermodule.ReorderModule;

public class ReorderSavedPlacesActivity extends BaseReorderActivity {
    public static void startForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ReorderSavedPlacesActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setupActivityViews() {
        // Injection must happen before the base onCreate reads presenter and secureStorageManager.
        ReorderComponent.create(App.getInstance().getAppComponent(), new ReorderModule(this)).inject(this);
    }

    @Override
    public void showItems(List data) {
        presenter.showPlaces(data);
    }

    @Override
    protected List<SavedPlace> loadItems() {
        return secureStorageManager.getSavedPlaceList();
    }

    @Override
    protected void reorderItems(int fromIndex, int toIndex) {
        // The indices are the raw positions reported by onPlaceMoved.
        secureStorageManager.reorderSavedPlaces(fromIndex, toIndex);
    }

    @Override
    protected void showTitle() {
        presenter.showTitle(getString(R.string.saved_places_card));
    }
}

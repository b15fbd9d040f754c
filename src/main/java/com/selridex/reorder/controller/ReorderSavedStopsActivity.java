/*
 * Reorder screen for saved stops and stations. Its list comes from the PreferencesManager
 * favourites, and each move goes to reorderSavedStops. A fragment starts it for a result, and
 * closing returns RESULT_OK through the base class.
 */
package com.selridex.reorder.controller;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.selridex.app.App;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

import reordermodule.ReorderComponent;
import reordermodule.ReorderModule;

public class ReorderSavedStopsActivity extends BaseReorderActivity {

    public static void startForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ReorderSavedStopsActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setupActivityViews() {
        // Injection must fill presenter and preferencesManager before the base onCreate uses them.
        ReorderComponent.create(App.getInstance().getAppComponent(), new ReorderModule(this)).inject(this);
    }

    @Override
    public void showItems(List data) {
        presenter.showPlaces(data);
    }

    @Override
    protected List loadItems() {
        // The favourites list is handed unchanged to showItems, which passes it to showPlaces.
        return preferencesManager.getFavourites();
    }

    @Override
    protected void reorderItems(int fromIndex, int toIndex) {
        preferencesManager.reorderSavedStops(fromIndex, toIndex);
    }

    @Override
    protected void showTitle() {
        presenter.showTitle(getString(R.string.saved_stops_and_stations_card));
    }
}

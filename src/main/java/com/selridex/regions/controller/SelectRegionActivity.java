/*
 * Screen for picking a region from a loaded list, with a "no region" entry (id "-1") always
 * inserted first. onCreate sets up the view, asks regionsView to load data and shows loading. The
 * outcome arrives through onRegionsLoaded or showError. Choosing a region marks it selected, saves
 * it, tracks it and finishes with RESULT_OK. If the saved region is missing from the loaded list,
 * the no-region entry is shown as selected and regionChanged is set. Leaving by back or cancel
 * then saves no-region through onRegionSelected, which itself finishes, before the cancel path
 * runs.
 */
package com.selridex.regions.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selridex.app.App;
import com.selridex.app.model.regions.Region;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.net.models.UserFriendlyException;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

import app.ui.BaseActivity;

import app.ui.binding3.SelectRegionBinding;

import regionsanalytics.RegionAnalytics;

import app.presenter.DataPresenter;

import regionsmodule.SelectRegionModule;

import regionsnavigation.Navigator;

import regionsnavigator.RegionNavigator;

import regionspresenter.RegionsPresenter;

public class SelectRegionActivity extends BaseActivity implements Navigator {

    RegionAnalytics analytics;
    RegionNavigator navigator;
    DataPresenter regionsView;
    RegionsPresenter presenter;
    PreferencesManager preferencesManager;
    private SelectRegionBinding binding;
    /**
     * Rebuilt on every onRegionsLoaded. applySelectionOnExit reads it only when regionChanged is
     * true, and that flag is only set after this field is assigned.
     */
    private Region noRegion;
    /**
     * Set only when the saved region cannot be found in the loaded list.
     */
    private boolean regionChanged = false;

    public static void startForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SelectRegionActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setupActivityViews() {
        App.getInstance().getAppComponent().selectRegionComponent(new SelectRegionModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectRegionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter.init(binding.getRoot(), savedInstanceState);
        regionsView.loadData();
        presenter.showLoading();
        navigator.onScreenOpened();
    }

    @Override
    public void onRegionSelected(Region region) {
        // The region is flagged as selected before saving, so the stored object carries the flag.
        region.setSelected(true);
        preferencesManager.saveSelectedRegion(region);
        analytics.trackRegionSaved();
        navigator.onRegionChosen(region.getName());
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showError(Throwable throwable) {
        // A UserFriendlyException gets its own message first. The generic server error is then
        // shown for every throwable, and loading is hidden.
        if (throwable instanceof UserFriendlyException) {
            showUserFriendlyError(((UserFriendlyException) throwable));
        }
        presenter.showErrorMessage(R.string.server_error_generic);
        presenter.hideLoading();
    }

    @Override
    public void onBackPressed() {
        applySelectionOnExit();
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onRegionsLoaded(List<Region> regionsList) {
        // Default 0 points at the no-region entry inserted at the front below.
        int selectedRegionIndex = 0;
        Region currentRegion = preferencesManager.getRegionSelected();
        noRegion = new Region(getString(R.string.settings_text_no_region_selected), "-1");
        // Whether no-region is current is decided by matching the localized label against the
        // saved name, not by the "-1" id.
        boolean noRegionIsCurrent = currentRegion != null && currentRegion.getName().equals(getString(R.string.settings_text_no_region_selected));
        noRegion.setSelected(noRegionIsCurrent);
        // regionsList must support add. Inserting at 0 shifts every loaded region by one, so a
        // region at loaded index 2 ends up at index 3.
        regionsList.add(0, noRegion);

        if (currentRegion != null && !noRegionIsCurrent) {
            // contains and indexOf rely on Region equality. A saved region equal to the entry now
            // at 3 gives index 3, and that slot is replaced by the saved instance.
            if (regionsList.contains(currentRegion)) {
                // put the saved region in place of the matching list entry
                selectedRegionIndex = regionsList.indexOf(currentRegion);
                regionsList.set(selectedRegionIndex, currentRegion);
            } else {
                // unknown current region - add "no region" but mark as selected
                noRegion.setSelected(true);
                regionsList.set(0, noRegion);
                regionChanged = true;
            }
        }
        presenter.hideLoading();
        // selectedRegionIndex stays 0 when no region is saved, when no-region is current, or when
        // the saved region was not found.
        presenter.showRegions(regionsList, selectedRegionIndex);
    }

    @Override
    public void onCancel() {
        applySelectionOnExit();
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void applySelectionOnExit() {
        // True only after onRegionsLoaded found the saved region missing from the list.
        if (regionChanged) {
            // invalid region was changed and needs to be resaved
            onRegionSelected(noRegion);
        }
    }
}

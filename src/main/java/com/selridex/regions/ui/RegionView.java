package com.selridex.regions.ui;

import android.os.Bundle;
import android.view.View;

import com.selridex.app.model.regions.Region;

import java.util.List;

/**
 * The region screen's widgets: the list (with the row to keep in view), progress and error text.
 */
public interface RegionView {

    void onViewCreated(View view, Bundle savedInstanceState);

    void showRegions(List<Region> regions, int selectedIndex);

    void showError(int errorMessageId);

    void showProgress();

    void hideProgress();
}

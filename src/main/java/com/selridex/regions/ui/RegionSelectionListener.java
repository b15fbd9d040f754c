package com.selridex.regions.ui;

import com.selridex.app.model.regions.Region;

/**
 * Told which region a row of the list was tapped for.
 */
public interface RegionSelectionListener {

    void onRegionSelected(Region region);
}

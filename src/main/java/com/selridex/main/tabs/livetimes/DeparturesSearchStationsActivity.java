/*
 * Departure-board station search that reuses SearchStationsActivity with its own choice of
 * location list, and turns off the screen-change animation on both entry and exit.
 */
package com.selridex.main.tabs.livetimes;

import android.os.Bundle;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller.SearchStationsActivity;

import app.helpers.OperatorChecks;

public class DeparturesSearchStationsActivity extends SearchStationsActivity {

    public static String STATION_GROUP_KEY = "train-station-group";



    /**
     * Shows the start-location list when the build flavour checked here matches, and the
     * end-location list otherwise; both requests carry STATION_GROUP_KEY.
     */
    @Override
    public void setSearchText(String courseSelected) {
        if (OperatorChecks.isFlavour("avantiwestcoast")){
            resultsPresenter.showStartLocations(courseSelected,STATION_GROUP_KEY);
        }else {
            resultsPresenter.showEndLocations(courseSelected,STATION_GROUP_KEY);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 after finish drops the exit animation, matching the entry animation dropped
        // in onCreate.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No up arrow on this search screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        overridePendingTransition(0, 0);
    }
}

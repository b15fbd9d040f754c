package com.selridex.main.tabs.tickets.rail.screens.telrilio.model;

import com.selridex.app.model.business.FirstGroupLocation;

/**
 * The station last searched for collecting tickets at (kept as JSON in the preferences).
 */
public class SearchTelriLio {

    private final FirstGroupLocation searchedStation;

    public SearchTelriLio(FirstGroupLocation searchedStation) {
        this.searchedStation = searchedStation;
    }

    public FirstGroupLocation getSearchedStation() {
        return searchedStation;
    }
}

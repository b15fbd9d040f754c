/*
 * Search contract that also tells callers whether recent stations are currently shown.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui;

import app.navigation2.SearchContract;

public interface StationSearchView extends SearchContract {
  public boolean hasRecentStations();

}

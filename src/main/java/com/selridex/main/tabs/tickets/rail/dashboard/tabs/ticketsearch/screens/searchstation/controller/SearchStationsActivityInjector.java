/*
 * Sets SearchStationsActivity's four package-visible dependency fields, one static setter per
 * field. Each call overwrites the earlier value without any check, so the mapper, flavour
 * provider, shortcut action and network checker must all be set before the activity dereferences
 * them.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller;

import app.config2.FlavourProvider;
import app.helpers.NetworkChecker;
import departures.shortcuts.DepartureShortcutAction;
import searchstation.mapper.FirstGroupLocationMapper;

public final class SearchStationsActivityInjector {
    public static void setFavouriteMapper(SearchStationsActivity instance,
            FirstGroupLocationMapper favouriteMapper) {
        instance.favouriteMapper = favouriteMapper;
    }

    public static void setFlavourProvider(SearchStationsActivity instance,
            FlavourProvider flavourProvider) {
        instance.flavourProvider = flavourProvider;
    }

    public static void setStationSearchController(SearchStationsActivity instance,
            DepartureShortcutAction stationSearchController) {
        instance.stationSearchController = stationSearchController;
    }

    public static void setConnectivityChecker(SearchStationsActivity instance,
            NetworkChecker connectivityChecker) {
        instance.connectivityChecker = connectivityChecker;
    }
}

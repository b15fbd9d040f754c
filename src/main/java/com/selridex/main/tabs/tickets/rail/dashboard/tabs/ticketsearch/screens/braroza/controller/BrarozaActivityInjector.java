package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller;

import screentracking.ScreenTracker;
import app.braroza.BrarozaPresenter;
import app.pelrovio.BrarozaView;

/**
 * Sets the package-visible fields of BrarozaActivity one at a time; each setter overwrites any
 * earlier value.
 */
public final class BrarozaActivityInjector {
    public static void setScreenTracker(BrarozaActivity instance, ScreenTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }

    public static void setBrarozaPresenter(BrarozaActivity instance,
            BrarozaPresenter brarozaPresenter) {
        instance.brarozaPresenter = brarozaPresenter;
    }

    public static void setBrarozaView(BrarozaActivity instance,
            BrarozaView brarozaView) {
        instance.brarozaView = brarozaView;
    }
}

/*
 * Static setters that each write one dependency straight into a field of a VellaTiaActivity, with
 * no checks, so a null argument leaves that field null. Parameter names do not follow the target
 * fields: injectCoordinator fills mNetworkManager, injectRouter fills mVellaTiaAnalytics,
 * injectResources fills mPresentation and injectCallbacks fills mFlavourProvider.
 */
package app.belvador;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.tickets.rail.screens.vellatia.controller.VellaTiaActivity;


import app.config2.FlavourProvider;

import reservation.ReservationView;

import vellatia.VellaTiaView;

public final class VellaTiaInjector {

    public static void injectCoordinator(VellaTiaActivity target, ReservationView coordinator) {
        target.mNetworkManager = coordinator;
    }

    /**
     * Sets vellaTiaAnalytics.
     */
    public static void injectRouter(VellaTiaActivity target, VellaTiaView router) {
        target.mVellaTiaAnalytics = router;
    }

    public static void injectResources(VellaTiaActivity target, app.vellatia.ReservationView resources) {
        target.mPresentation = resources;
    }

    public static void injectCallbacks(VellaTiaActivity target, FlavourProvider callbacks) {
        target.mFlavourProvider = callbacks;
    }

    public static void injectPreferences(VellaTiaActivity target, PreferencesManager preferences) {
        target.mPreferencesManager = preferences;
    }
}

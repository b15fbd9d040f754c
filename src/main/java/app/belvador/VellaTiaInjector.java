package app.belvador;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.tickets.rail.screens.vellatia.controller.VellaTiaActivity;

import app.vellatia.ReservationView;

import app.config2.FlavourProvider;

import app.network.NetworkManager;

import app.bikeanalytics.VellaTiaAnalytics;

/**
 * Static setters for the activity's injected fields; parameter names do not match the field they
 * set, so go by the target field.
 */
public final class VellaTiaInjector {

    public static void injectCoordinator(VellaTiaActivity target, NetworkManager coordinator) {
        target.networkManager = coordinator;
    }

    /**
     * Sets vellaTiaAnalytics.
     */
    public static void injectRouter(VellaTiaActivity target, VellaTiaAnalytics router) {
        target.vellaTiaAnalytics = router;
    }

    /**
     * Sets the presentation field, not a resources field.
     */
    public static void injectResources(VellaTiaActivity target, ReservationView resources) {
        target.presentation = resources;
    }

    /**
     * Sets flavourProvider.
     */
    public static void injectCallbacks(VellaTiaActivity target, FlavourProvider callbacks) {
        target.flavourProvider = callbacks;
    }

    public static void injectPreferences(VellaTiaActivity target, PreferencesManager preferences) {
        target.preferencesManager = preferences;
    }
}

/*
 * Each helper assigns one dependency into one CaltaRenReservationActivity field. None checks for
 * null or for an existing value, so a later call overwrites an earlier one. The helpers can run in
 * any order, but each must run before the activity reads the field it sets.
 */
package app.ralberel;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.tickets.rail.screens.caltaren.controller.CaltaRenReservationActivity;

import additionaloptions.AdditionalOptionsView;
import app.helpers.NetworkChecker;
import plusbuspresentation.CaltaRenPresentation;
import app.telnoto.CaltaRenView;

/**
 * Assigns dependencies straight into CaltaRenReservationActivity fields, which must be visible from
 * this package.
 */
public final class CaltaRenInjector {

    /**
     * Stores the NetworkChecker in the activity's networkHelper field.
     */
    public static void injectService(CaltaRenReservationActivity activity, NetworkChecker networkHelper) {
        activity.networkHelper = networkHelper;
    }

    /**
     * Stores the AdditionalOptionsView argument in the activity's networkManager field.
     */
    public static void injectNavigator(CaltaRenReservationActivity activity, AdditionalOptionsView networkManager) {
        activity.networkManager = networkManager;
    }

    /**
     * Sets the activity's caltaRenAnalytics field to the CaltaRenView given.
     */
    public static void injectRepository(CaltaRenReservationActivity activity, CaltaRenView caltaRenAnalytics) {
        activity.caltaRenAnalytics = caltaRenAnalytics;
    }

    public static void injectPreferences(CaltaRenReservationActivity activity, PreferencesManager preferencesManager) {
        // A null argument is stored as is.
        activity.preferencesManager = preferencesManager;
    }

    /**
     * Stores the CaltaRenPresentation in the activity's presentation field.
     */
    public static void injectRouter(CaltaRenReservationActivity activity, CaltaRenPresentation presentation) {
        activity.presentation = presentation;
    }
}

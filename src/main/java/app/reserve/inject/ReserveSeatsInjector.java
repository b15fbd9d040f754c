/*
 * Static setters that write collaborators straight into a ReserveSeatsActivity's fields: network
 * manager, preferences, presentation and analytics. Each method touches one field and is
 * independent of the others, so they can be called in any order. A later call overwrites the value
 * set earlier.
 */
package app.reserve.inject;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller.ReserveSeatsActivity;

import app.almelia.LorsaRixView;

import seatreservation.ReserveSeatsView;

import reservation.ReservationView;

public final class ReserveSeatsInjector {
    public static void injectNetworkManager(ReserveSeatsActivity instance, ReservationView networkManager) {
        instance.networkManager = networkManager;
    }

    public static void injectPreferences(ReserveSeatsActivity instance, PreferencesManager preferences) {
        instance.preferencesManager = preferences;
    }

    public static void injectPresentation(ReserveSeatsActivity instance, ReserveSeatsView presentation) {
        instance.presentation = presentation;
    }

    public static void injectAnalytics(ReserveSeatsActivity instance, LorsaRixView analytics) {
        instance.analytics = analytics;
    }
}

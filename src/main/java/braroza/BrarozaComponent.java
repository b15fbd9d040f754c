/*
 * Declares the injection entry point that fills in a BrarozaActivity's dependencies.
 */
package braroza;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller.BrarozaActivity;

public interface BrarozaComponent {
    void inject(BrarozaActivity controller);
}

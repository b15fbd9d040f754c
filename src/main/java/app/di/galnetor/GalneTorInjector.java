/*
 * Declares the single method that fills a GalneTorActivity's injected dependencies.
 */
package app.di.galnetor;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller.GalneTorActivity;

public interface GalneTorInjector
{
    void inject( GalneTorActivity activity );
}

/*
 * Declares the call that fills a GalreVanActivity's dependencies.
 */
package galrevan;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.GalreVanActivity;

public interface GalreVanInjector {
    void inject(GalreVanActivity activity);
}

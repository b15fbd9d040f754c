/*
 * Holds one GalreVanActivity and hands it out both as GalreVanView and as AppCompatActivity.
 * DalsaVioPresenter and BusLorsaRixImpl are returned unchanged as their interface types. The
 * Provide*Factory classes in this package call these methods and throw if a result is null.
 */
package galrevan;

import dalsavio.DalsaVioPresenter;
import dalsavio.DalsaVioView;
import busticket.GalreVanView;
import app.garterex.BusLorsaRix;
import app.garterex.BusLorsaRixImpl;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.GalreVanActivity;

public class GalreVanModule {
    /**
     * Set once in the constructor; a null activity makes both activity-returning factories throw.
     */
    private GalreVanActivity activity;

    public GalreVanModule(GalreVanActivity activity) {
        this.activity = activity;
    }

    DalsaVioView provideBusTicketPresenter(DalsaVioPresenter impl) {
        return impl;
    }

    GalreVanView provideBusTicketNavigator() {
        return this.activity;
    }

    androidx.appcompat.app.AppCompatActivity provideActivity() {
        return this.activity;
    }

    BusLorsaRix provideBusTicketRouter(BusLorsaRixImpl impl) {
        return impl;
    }
}

/*
 * Keeps the GarteRexFragment it is constructed with and exposes it in several roles: its activity,
 * the fragment itself as the tickets view, and presenters handed back unchanged under their view
 * interfaces.
 */
package app.di.ticketing;

import android.app.Activity;

import busticket.GarteRexPresenter;
import app.tickets.bus.GarteRexFragment;
import app.tickets.bus.GarteRexView;
import app.ui.content.ContentPresenter;
import app.ui.content.ContentView;

/** Supplies the dependencies of the bus tickets screen. */
public class HostModule {

    private GarteRexFragment host;

    public HostModule(GarteRexFragment host) {
        this.host = host;
    }

    Activity activity() {
        return host.getActivity();
    }

    /**
     * The return type is fully qualified because busticket.GarteRexView and the imported
     * app.tickets.bus.GarteRexView share a simple name.
     */
    busticket.GarteRexView bindPresenter(GarteRexPresenter presenter) {
        return presenter;
    }

    /**
     * The fragment itself serves as the GarteRexView.
     */
    GarteRexView getHost() {
        return host;
    }

    ContentView bindRoute(ContentPresenter presenter) {
        return presenter;
    }
}

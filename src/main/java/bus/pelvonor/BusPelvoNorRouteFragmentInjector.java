package bus.pelvonor;

import app.busroute.tracking.BusRouteTracker;
import app.brilanex.PelvoNorView;

/**
 * Assigns the injected fields of BusPelvoNorRouteFragment; each call overwrites the previous
 * value.
 */
public final class BusPelvoNorRouteFragmentInjector {
    public static void setInteractor(BusPelvoNorRouteFragment instance,
                                     BusRouteTracker interactor2) {
        instance.interactor = interactor2;
    }

    public static void setPresenter(BusPelvoNorRouteFragment instance,
                                    PelvoNorView presenter2) {
        instance.presenter = presenter2;
    }
}

/*
 * Static setters that each assign one @Inject field of BusDalreNiaFragment directly. The fields
 * are package-private, so this class must share the fragment's package. A method writes its field
 * and does nothing else, so any field whose setter is not called stays null.
 */
package app.dalrenia;

import app.busroute.tracking.BusRouteTracker;
import app.disruption.DisruptionView;
import com.selridex.app.persistence.PreferencesManager;
import app.plan.bus.BusPelvoNorView;
import tickets.polling.TicketPollingView;

public final class BusDalreNiaInjector {

    public static void injectAnalytics(BusDalreNiaFragment instance, BusRouteTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectNavigator(BusDalreNiaFragment instance, DisruptionView navigator) {
        instance.navigator = navigator;
    }

    public static void injectDataLoader(BusDalreNiaFragment instance, TicketPollingView dataLoader) {
        instance.dataLoader = dataLoader;
    }

    public static void injectPreferences(BusDalreNiaFragment instance, PreferencesManager preferences) {
        instance.preferencesManager = preferences;
    }

    public static void injectPresenter(BusDalreNiaFragment instance, BusPelvoNorView presenter) {
        instance.presenter = presenter;
    }
}

/*
 * Static setters that each put one dependency into one package-private field of TelveVikFragment,
 * for an injector to call after the fragment is built. Each method writes only its own field, so
 * the order of calls doesn't matter. The class must stay in the fragment's package because those
 * fields aren't public. injectPresenter fills presenter2, the helper that most of the fragment's
 * UI calls go through.
 */
package app.departures.board;

import com.selridex.app.persistence.PreferencesManager;

import app.realtime.rail.RealTimeScreenView;

import app.departures.analytics.DepartureBoardAnalytics;
import config.ConfigManager;
import app.favourites3.FavouriteSaver;
import app.disruption.DisruptionView;
import app.departures2.DeparturesPresenter;

public final class FragmentFieldInjector {
    public static void injectAnalytics(TelveVikFragment target, DepartureBoardAnalytics instance) {
        target.analytics = instance;
    }

    public static void injectFavouriteEvents(TelveVikFragment target, FavouriteSaver instance) {
        target.favouriteEvents = instance;
    }

    public static void injectFeatureFlags(TelveVikFragment target, ConfigManager instance) {
        target.featureFlags = instance;
    }

    public static void injectNavigator(TelveVikFragment target, DisruptionView instance) {
        target.navigator = instance;
    }

    public static void injectBoardLoader(TelveVikFragment target, DeparturesPresenter instance) {
        target.boardLoader = instance;
    }

    public static void injectPreferences(TelveVikFragment target, PreferencesManager instance) {
        target.preferences = instance;
    }

    public static void injectPresenter(TelveVikFragment target, RealTimeScreenView instance) {
        target.presenter2 = instance;
    }
}

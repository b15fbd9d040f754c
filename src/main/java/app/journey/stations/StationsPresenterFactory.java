package app.journey.stations;

import android.content.Context;

import com.selridex.app.persistence.PreferencesManager;

import d10.d_2;

import app.ui.JourneyFieldListener;
import f20.a_2;

/**
 * Builds a new StationsPresenter on every get(), reading each provider at that moment.
 */
public final class StationsPresenterFactory implements d_2<StationsPresenter> {
    private final a_2<JourneyFieldListener> routerProvider;
    private final a_2<PreferencesManager> preferencesProvider;
    private final a_2<Context> contextProvider;

    public StationsPresenterFactory(a_2<JourneyFieldListener> routerProvider, a_2<PreferencesManager> preferencesProvider, a_2<Context> contextProvider) {
        this.routerProvider = routerProvider;
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }

    public static StationsPresenterFactory create(a_2<JourneyFieldListener> routerProvider, a_2<PreferencesManager> preferencesProvider, a_2<Context> contextProvider) {
        return new StationsPresenterFactory(routerProvider, preferencesProvider, contextProvider);
    }

    /**
     * Each provider's get() is called once per presenter, in router, preferences, context order.
     */
    public static StationsPresenter newInstance(a_2<JourneyFieldListener> routerProvider, a_2<PreferencesManager> preferencesProvider, a_2<Context> contextProvider) {
        return new StationsPresenter(routerProvider.get(), preferencesProvider.get(), contextProvider.get());
    }

    /**
     * Nothing is cached, so each call returns a separate instance.
     */
    @Override public StationsPresenter get() {
        return newInstance(routerProvider, preferencesProvider, contextProvider);
    }
}

/*
 * Dagger Factory that builds a StationsPresenter from three providers. get() creates a new
 * presenter on every call, taking the listener, preferences and context from their providers at
 * that moment, so no instance is cached here. create only wraps the providers, and get delegates
 * to the static newInstance.
 */
package app.journey.stations;

import android.content.Context;

import com.selridex.app.persistence.PreferencesManager;

import dagger.internal.Factory;

import app.ui.JourneyFieldListener;
import javax.inject.Provider;

public final class StationsPresenterFactory implements Factory<StationsPresenter> {
    private final Provider<JourneyFieldListener> routerProvider;
    private final Provider<PreferencesManager> preferencesProvider;
    private final Provider<Context> contextProvider;

    public StationsPresenterFactory(Provider<JourneyFieldListener> routerProvider, Provider<PreferencesManager> preferencesProvider, Provider<Context> contextProvider) {
        this.routerProvider = routerProvider;
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }

    public static StationsPresenterFactory create(Provider<JourneyFieldListener> routerProvider, Provider<PreferencesManager> preferencesProvider, Provider<Context> contextProvider) {
        return new StationsPresenterFactory(routerProvider, preferencesProvider, contextProvider);
    }

    public static StationsPresenter newInstance(Provider<JourneyFieldListener> routerProvider, Provider<PreferencesManager> preferencesProvider, Provider<Context> contextProvider) {
        // Each provider is asked once per presenter, in constructor argument order.
        return new StationsPresenter(routerProvider.get(), preferencesProvider.get(), contextProvider.get());
    }

    @Override public StationsPresenter get() {
        return newInstance(routerProvider, preferencesProvider, contextProvider);
    }
}

/*
 * Builds a SelectionScreen in two steps. First it constructs the screen from the Activity and
 * OptionsView providers. Then it passes in the ConfigManager and the FlavourProvider through the
 * static setters on SearchBinder. Each get call repeats both steps, so every call returns a new
 * screen and draws fresh values from all four providers. The field analyticsProvider holds the
 * ConfigManager provider, and presenterProvider holds the FlavourProvider provider.
 */
package app.selection;

import android.app.Activity;

import app.config2.FlavourProvider;

import app.navigation2.SearchBinder;

import config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import filter.OptionsView;

public final class SelectionScreen_Factory implements Factory<SelectionScreen> {

    private final Provider<Activity> activityProvider;
    private final Provider<OptionsView> navigationProvider;
    private final Provider<ConfigManager> analyticsProvider;
    private final Provider<FlavourProvider> presenterProvider;

    public SelectionScreen_Factory(
            Provider<Activity> activityProvider,
            Provider<OptionsView> navigationProvider,
            Provider<ConfigManager> analyticsProvider,
            Provider<FlavourProvider> presenterProvider) {
        this.activityProvider = activityProvider;
        this.navigationProvider = navigationProvider;
        this.analyticsProvider = analyticsProvider;
        this.presenterProvider = presenterProvider;
    }

    public static SelectionScreen newInstance(
            Provider<Activity> activityProvider,
            Provider<OptionsView> navigationProvider,
            Provider<ConfigManager> analyticsProvider,
            Provider<FlavourProvider> presenterProvider) {
        SelectionScreen instance = new SelectionScreen(activityProvider.get(), navigationProvider.get());
        // These setters run only after the constructor has returned, so the constructor, and the
        // BaseSearchPresenter constructor it calls, cannot rely on the values they supply.
        SearchBinder.setNavigator(instance, analyticsProvider.get());
        SearchBinder.setSearchHandler(instance, presenterProvider.get());

        return instance;
    }

    public static SelectionScreen_Factory create(
            Provider<Activity> activityProvider,
            Provider<OptionsView> navigationProvider,
            Provider<ConfigManager> analyticsProvider,
            Provider<FlavourProvider> presenterProvider) {
        return new SelectionScreen_Factory(activityProvider, navigationProvider, analyticsProvider, presenterProvider);
    }

    @Override
    public SelectionScreen get() {
        return newInstance(activityProvider, navigationProvider, analyticsProvider, presenterProvider);
    }
}

/*
 * Dagger factory that builds a TimePickerPresenter from providers for its callbacks, context,
 * feature toggles, remote configuration and preferences, resolving every provider on each request.
 */
package app.timepicker2;

import android.content.Context;

import config.ConfigManager;
import app.config2.RemoteConfigProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.timepicker.TimePickerCallbacks;

import com.selridex.app.persistence.PreferencesManager;

public final class TimePickerPresenterFactory implements Factory<TimePickerPresenter> {
    /**
     * Supplies the TimePickerCallbacks the presenter reports to.
     */
    private final Provider<TimePickerCallbacks> navigatorProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ConfigManager> featureTogglesProvider;

    private final Provider<RemoteConfigProvider> configsProvider;

    private final Provider<PreferencesManager> preferencesProvider;

    /**
     * Providers are stored but not resolved, so nothing is created until get or newInstance runs.
     */
    public TimePickerPresenterFactory(Provider<TimePickerCallbacks> navigatorProvider, Provider<Context> contextProvider, Provider<ConfigManager> featureTogglesProvider, Provider<RemoteConfigProvider> configsProvider, Provider<PreferencesManager> preferencesProvider) {
        this.navigatorProvider = navigatorProvider;
        this.contextProvider = contextProvider;
        this.featureTogglesProvider = featureTogglesProvider;
        this.configsProvider = configsProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public TimePickerPresenter get() {
        // Delegates to newInstance so both creation paths build presenters the same way.
        return newInstance(navigatorProvider, contextProvider, featureTogglesProvider, configsProvider, preferencesProvider);
    }

    /**
     * Static entry point that wraps the five providers in a new factory.
     */
    public static TimePickerPresenterFactory create(Provider<TimePickerCallbacks> navigatorProvider, Provider<Context> contextProvider, Provider<ConfigManager> featureTogglesProvider, Provider<RemoteConfigProvider> configsProvider, Provider<PreferencesManager> preferencesProvider) {
        return new TimePickerPresenterFactory(navigatorProvider, contextProvider, featureTogglesProvider, configsProvider, preferencesProvider);
    }

    public static TimePickerPresenter newInstance(Provider<TimePickerCallbacks> navigatorProvider, Provider<Context> contextProvider, Provider<ConfigManager> featureTogglesProvider, Provider<RemoteConfigProvider> configsProvider, Provider<PreferencesManager> preferencesProvider) {
        // Each call resolves all five providers and constructs a new presenter, passing them in
        // the order the presenter's constructor expects.
        return new TimePickerPresenter(navigatorProvider.get(), contextProvider.get(), featureTogglesProvider.get(), configsProvider.get(), preferencesProvider.get());
    }
}

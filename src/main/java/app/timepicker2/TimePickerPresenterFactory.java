package app.timepicker2;

import android.content.Context;

import config.ConfigManager2;
import app.analytics6.AnalyticsTracker;
import app.di.DaggerFactory;
import app.inject.DaggerProvider;
import app.timepicker.TimePickerCallbacks;

import com.selridex.app.persistence.PreferencesManager;

/**
 * Builds a new TimePickerPresenter on every get() call, reading all five providers each time.
 */
public final class TimePickerPresenterFactory implements DaggerFactory<TimePickerPresenter> {
    private final DaggerProvider<TimePickerCallbacks> navigatorProvider;

    private final DaggerProvider<Context> contextProvider;

    private final DaggerProvider<ConfigManager2> featureTogglesProvider;

    private final DaggerProvider<AnalyticsTracker> configsProvider;

    private final DaggerProvider<PreferencesManager> preferencesProvider;

    public TimePickerPresenterFactory(DaggerProvider<TimePickerCallbacks> navigatorProvider, DaggerProvider<Context> contextProvider, DaggerProvider<ConfigManager2> featureTogglesProvider, DaggerProvider<AnalyticsTracker> configsProvider, DaggerProvider<PreferencesManager> preferencesProvider) {
        this.navigatorProvider = navigatorProvider;
        this.contextProvider = contextProvider;
        this.featureTogglesProvider = featureTogglesProvider;
        this.configsProvider = configsProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public TimePickerPresenter get() {
        // The providers are read at call time, so each presenter gets the current callbacks and
        // context.
        return newInstance(navigatorProvider, contextProvider, featureTogglesProvider, configsProvider, preferencesProvider);
    }

    public static TimePickerPresenterFactory create(DaggerProvider<TimePickerCallbacks> navigatorProvider, DaggerProvider<Context> contextProvider, DaggerProvider<ConfigManager2> featureTogglesProvider, DaggerProvider<AnalyticsTracker> configsProvider, DaggerProvider<PreferencesManager> preferencesProvider) {
        return new TimePickerPresenterFactory(navigatorProvider, contextProvider, featureTogglesProvider, configsProvider, preferencesProvider);
    }

    /**
     * Static form of get(). The argument order must match the TimePickerPresenter constructor,
     * since all providers are passed by position.
     */
    public static TimePickerPresenter newInstance(DaggerProvider<TimePickerCallbacks> navigatorProvider, DaggerProvider<Context> contextProvider, DaggerProvider<ConfigManager2> featureTogglesProvider, DaggerProvider<AnalyticsTracker> configsProvider, DaggerProvider<PreferencesManager> preferencesProvider) {
        return new TimePickerPresenter(navigatorProvider.get(), contextProvider.get(), featureTogglesProvider.get(), configsProvider.get(), preferencesProvider.get());
    }
}

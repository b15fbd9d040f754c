package settings;

import app.analytics6.AnalyticsTracker;
import app.searchlocations.di.DaggerFactory;
import providers.DaggerProvider;

/**
 * Each get() builds a new presenter, so instances are not shared between callers.
 */
public final class SettingsPresenterFactory implements DaggerFactory<SettingsPresenter> {
    private final DaggerProvider<AnalyticsTracker> trackerProvider;

    public SettingsPresenterFactory(DaggerProvider<AnalyticsTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static SettingsPresenterFactory create(DaggerProvider<AnalyticsTracker> trackerProvider) {
        return new SettingsPresenterFactory(trackerProvider);
    }

    public static SettingsPresenter newInstance(DaggerProvider<AnalyticsTracker> trackerProvider) {
        // The tracker is resolved from the provider at construction time, not later.
        return new SettingsPresenter(trackerProvider.get());
    }

    @Override
    public SettingsPresenter get() {
        return newInstance(this.trackerProvider);
    }
}

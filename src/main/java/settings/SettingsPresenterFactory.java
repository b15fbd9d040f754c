/*
 * Supplies SettingsPresenter instances for dependency injection; get() resolves the tracker
 * provider anew on each call and passes its value to a new presenter.
 */
package settings;

import app.analytics6.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
    private final Provider<AnalyticsTracker> trackerProvider;

    public SettingsPresenterFactory(Provider<AnalyticsTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static SettingsPresenterFactory create(Provider<AnalyticsTracker> trackerProvider) {
        return new SettingsPresenterFactory(trackerProvider);
    }

    public static SettingsPresenter newInstance(Provider<AnalyticsTracker> trackerProvider) {
        // The tracker is resolved here, at creation time, not when the factory is built.
        return new SettingsPresenter(trackerProvider.get());
    }

    @Override
    public SettingsPresenter get() {
        return newInstance(this.trackerProvider);
    }
}

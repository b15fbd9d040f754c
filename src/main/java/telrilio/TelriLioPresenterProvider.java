/*
 * Supplies TelriLioPresenter instances to the dependency graph. get() and the static
 * providePresenter share one path that resolves the AnalyticsTracker and calls the constructor,
 * with no null check on the tracker.
 */
package telrilio;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics6.AnalyticsTracker;

/**
 * Factory that creates a new TelriLioPresenter on every get(), each with the tracker
 * current at that time.
 */
public final class TelriLioPresenterProvider implements Factory<TelriLioPresenter> {
    private final Provider<AnalyticsTracker> trackerProvider;

    public TelriLioPresenterProvider(Provider<AnalyticsTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static TelriLioPresenterProvider create(Provider<AnalyticsTracker> trackerProvider) {
        return new TelriLioPresenterProvider(trackerProvider);
    }

    /**
     * Static form for callers holding only a Provider; it resolves the tracker once per presenter.
     */
    public static TelriLioPresenter providePresenter(Provider<AnalyticsTracker> provider) {
        return new TelriLioPresenter(provider.get());
    }

    @Override
    public TelriLioPresenter get() {
        return providePresenter(trackerProvider);
    }
}

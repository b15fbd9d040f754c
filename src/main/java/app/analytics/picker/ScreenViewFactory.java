/*
 * Dagger factory that supplies an AnalyticsPickerTracker wrapping an AnalyticsTracker. get
 * delegates to the static provideInstance, which pulls a tracker from the provider and builds a
 * new AnalyticsPickerTracker around it. Each get call therefore returns a fresh object, and this
 * class does no reuse.
 */
package app.analytics.picker;

import app.analytics6.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenViewFactory implements Factory<AnalyticsPickerTracker> {
    private final Provider<AnalyticsTracker> screenTrackerProvider;

    public ScreenViewFactory(Provider<AnalyticsTracker> screenTrackerProvider) {
        this.screenTrackerProvider = screenTrackerProvider;
    }

    public static ScreenViewFactory create(Provider<AnalyticsTracker> screenTrackerProvider) {
        return new ScreenViewFactory(screenTrackerProvider);
    }

    public static AnalyticsPickerTracker provideInstance(Provider<AnalyticsTracker> screenTrackerProvider) {
        return new AnalyticsPickerTracker(screenTrackerProvider.get());
    }

    @Override
    public AnalyticsPickerTracker get() {
        return provideInstance(this.screenTrackerProvider);
    }
}

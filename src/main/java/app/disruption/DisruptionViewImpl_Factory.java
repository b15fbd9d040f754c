/*
 * Builds DisruptionViewImpl for Dagger from three providers. The constructor gets settings and
 * presenter, then the tracker field is filled through DisruptionViewImpl_MembersInjector. Each get
 * returns a new instance and queries every provider again, so instances share state only if the
 * providers hand out shared objects.
 */
package app.disruption;

import javax.inject.Provider;

import app.capacity.CapacityReducer;
import app.ui.FragmentStackFragment;
import dagger.internal.Factory;
import config.ConfigManager;

public final class DisruptionViewImpl_Factory implements Factory<DisruptionViewImpl> {
    private final Provider<ConfigManager> settingsProvider;
    private final Provider<FragmentStackFragment> presenterProvider;
    private final Provider<CapacityReducer> trackerProvider;

    public DisruptionViewImpl_Factory(Provider<ConfigManager> settingsProvider,Provider<FragmentStackFragment> presenterProvider,Provider<CapacityReducer> trackerProvider) {
        this.settingsProvider = settingsProvider;
        this.presenterProvider = presenterProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public DisruptionViewImpl get() {
        // Passes the providers themselves, so each get call reads fresh values from them.
        return newInstance(settingsProvider,presenterProvider,trackerProvider);
    }

    public static DisruptionViewImpl_Factory create(
            Provider<ConfigManager> settingsProvider,
            Provider<FragmentStackFragment> presenterProvider,
            Provider<CapacityReducer> trackerProvider) {
        return new DisruptionViewImpl_Factory(settingsProvider, presenterProvider,trackerProvider);
    }

    public static DisruptionViewImpl newInstance(
            Provider<ConfigManager> settingsProvider,
            Provider<FragmentStackFragment> presenterProvider,
            Provider<CapacityReducer> trackerProvider) {
        // The instance has a null tracker until the next line, but it is not returned before
        // tracker is set.
        DisruptionViewImpl instance = new DisruptionViewImpl(
                settingsProvider.get(), presenterProvider.get());
        DisruptionViewImpl_MembersInjector.injectTracker(instance, trackerProvider.get());
        return instance;
    }
}

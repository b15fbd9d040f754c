/*
 * Dagger factory that feeds three providers into BusPelvoNorFragment's constructor. create only
 * stores the providers, and get or newInstance pulls one value from each and builds the helper.
 */
package app.brilanex;

import android.app.Activity;

import bus.pelvonor.MapPointListener;
import javax.inject.Provider;

/**
 * Builds a new BusPelvoNorFragment each time from the navigator, activity and adapter
 * providers.
 */
public final class BusPelvoNorFragmentFactory implements dagger.internal.Factory<BusPelvoNorFragment> {

    private final Provider<MapPointListener> navigatorProvider;

    private final Provider<Activity> activityProvider;

    private final Provider<PelvoNorAdapter> adapterProvider;

    public BusPelvoNorFragmentFactory(Provider<MapPointListener> navigatorProvider, Provider<Activity> activityProvider, Provider<PelvoNorAdapter> adapterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.activityProvider = activityProvider;
        this.adapterProvider = adapterProvider;
    }

    public static BusPelvoNorFragmentFactory create(Provider<MapPointListener> navigatorProvider, Provider<Activity> activityProvider, Provider<PelvoNorAdapter> adapterProvider) {
        return new BusPelvoNorFragmentFactory(navigatorProvider, activityProvider, adapterProvider);
    }

    /**
     * Values are pulled in the order navigator, activity, adapter. The adapter passed in is
     * whatever the adapter provider returns at that moment, so whether instances share one depends
     * on that provider's binding.
     */
    public static BusPelvoNorFragment newInstance(Provider<MapPointListener> navigatorProvider, Provider<Activity> activityProvider, Provider<PelvoNorAdapter> adapterProvider) {
        return new BusPelvoNorFragment(navigatorProvider.get(), activityProvider.get(), adapterProvider.get());
    }

    /**
     * No caching happens here; every call goes through newInstance.
     */
    @Override
    public BusPelvoNorFragment get() {
        return newInstance(navigatorProvider, activityProvider, adapterProvider);
    }
}

/*
 * Dagger factory that supplies BusRouteTracker by binding the BusRouteTrackerImpl from its
 * provider through FragmentModule.bindAnalytics. get resolves the implementation provider on each
 * call, and proxyProvide hands it to the module. Because bindAnalytics returns its argument
 * unchanged, the tracker is the implementation object itself.
 */
package app.fragment;

import app.busroute.tracking.BusRouteTracker;
import app.busroute.tracking.BusRouteTrackerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsBindingFactory implements Factory<BusRouteTracker> {
    private final FragmentModule moduleInstance;

    private final Provider<BusRouteTrackerImpl> inputProvider;

    public AnalyticsBindingFactory(FragmentModule module, Provider<BusRouteTrackerImpl> inputProvider) {
        this.moduleInstance = module;
        this.inputProvider = inputProvider;
    }

    public static AnalyticsBindingFactory create(FragmentModule module, Provider<BusRouteTrackerImpl> inputProvider) {
        return new AnalyticsBindingFactory(module, inputProvider);
    }

    public static BusRouteTracker provideInstance(FragmentModule module, Provider<BusRouteTrackerImpl> inputProvider) {
        return proxyProvide(module, inputProvider.get());
    }

    /**
     * bindAnalytics returns null here only if the provider gave null; in that case checkNotNull
     * throws a NullPointerException.
     */
    public static BusRouteTracker proxyProvide(FragmentModule module, BusRouteTrackerImpl input) {
        return Preconditions.checkNotNull(module.bindAnalytics(input), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BusRouteTracker get() {
        return provideInstance(this.moduleInstance, this.inputProvider);
    }
}

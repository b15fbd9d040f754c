/*
 * Supplies a TabTrackerContract by reading a TabAnalytics from its provider and returning it
 * through the module's provideFares, which passes it through unchanged. The provider is queried on
 * every get, and a null result from the module throws NullPointerException with the given message.
 */
package app.inject.module;

import javax.inject.Provider;

import app.analytics.TabAnalytics;
import app.analytics.TabTrackerContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideFaresFactory
        implements Factory<TabTrackerContract> {
    private final ActivityModule module;
    private final Provider<TabAnalytics> analyticsProvider;

    public ActivityModule_ProvideFaresFactory(ActivityModule module,
                                              Provider<TabAnalytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public TabTrackerContract get() {
        return provideFares(module, analyticsProvider);
    }

    public static ActivityModule_ProvideFaresFactory create(ActivityModule module,
                                                            Provider<TabAnalytics> analyticsProvider) {
        return new ActivityModule_ProvideFaresFactory(module, analyticsProvider);
    }

    public static TabTrackerContract provideFares(
            ActivityModule instance, Provider<TabAnalytics> analyticsProvider) {
        // analyticsProvider.get runs before the module method, so the module only ever sees an
        // already resolved TabAnalytics.
        return provideFaresOrThrow(instance, analyticsProvider.get());
    }

    public static TabTrackerContract provideFaresOrThrow(
            ActivityModule instance, TabAnalytics analytics) {
        return Preconditions.checkNotNull(instance.provideFares(analytics),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

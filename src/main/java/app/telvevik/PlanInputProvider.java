/*
 * Supplies a RealTimeFragment as a RealTimeScreenView. get() obtains the fragment from the
 * injected provider, passes it unchanged through FavouriteModule.bindPlanInput, and rejects a null
 * result with NullPointerException.
 */
package app.telvevik;

import app.realtime.rail.RealTimeFragment;
import app.realtime.rail.RealTimeScreenView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlanInputProvider implements Factory<RealTimeScreenView> {
    private final FavouriteModule module;

    private final Provider<RealTimeFragment> planInputProvider;

    public PlanInputProvider(FavouriteModule module, Provider<RealTimeFragment> planInputProvider) {
        this.module = module;
        this.planInputProvider = planInputProvider;
    }

    public static PlanInputProvider create(FavouriteModule module, Provider<RealTimeFragment> planInputProvider) {
        return new PlanInputProvider(module, planInputProvider);
    }

    /**
     * FavouriteModule.bindPlanner accepts a RealTimeScreenView, so the same fragment can in turn
     * be exposed as a ScheduleView. Each call fetches afresh from planInputProvider.
     */
    public static RealTimeScreenView provide(FavouriteModule module, Provider<RealTimeFragment> planInputProvider) {
        return provideNonNull(module, planInputProvider.get());
    }

    public static RealTimeScreenView provideNonNull(FavouriteModule module, RealTimeFragment planInput) {
        return Preconditions.checkNotNull(module.bindPlanInput(planInput), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RealTimeScreenView get() {
        return provide(module, planInputProvider);
    }
}

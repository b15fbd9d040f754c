/*
 * Supplies a ScheduleView by taking a RealTimeScreenView from the injected provider and passing it
 * through FavouriteModule.bindPlanner, which returns the same object. checkNotNull then throws
 * NullPointerException if it is null.
 */
package app.telvevik;

import app.favourites2.ScheduleView;
import app.realtime.rail.RealTimeScreenView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlannerProvider implements Factory<ScheduleView> {
    private final FavouriteModule module;

    private final Provider<RealTimeScreenView> plannerProvider;

    public PlannerProvider(FavouriteModule module, Provider<RealTimeScreenView> plannerProvider) {
        this.module = module;
        this.plannerProvider = plannerProvider;
    }

    public static PlannerProvider create(FavouriteModule module, Provider<RealTimeScreenView> planner) {
        return new PlannerProvider(module, planner);
    }

    /**
     * Each call reads the provider anew. If that provider is a PlanInputProvider, the chain runs
     * from RealTimeFragment to RealTimeScreenView to ScheduleView.
     */
    public static ScheduleView provide(FavouriteModule module, Provider<RealTimeScreenView> plannerProvider) {
        return provideNonNull(module, plannerProvider.get());
    }

    public static ScheduleView provideNonNull(FavouriteModule module, RealTimeScreenView planner) {
        return Preconditions.checkNotNull(module.bindPlanner(planner), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ScheduleView get() {
        return provide(module, plannerProvider);
    }
}

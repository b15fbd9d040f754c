/*
 * Supplies a StationSearchReducer from JourneyPlanModule.provideReducer() to the dependency graph.
 * get() calls provideBasket, which calls provideBasketChecked, which calls the module, so the
 * module method runs again on every get().
 */
package app.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.stationsearch.StationSearchReducer;

public final class BasketProvider implements Factory<StationSearchReducer> {
    private final JourneyPlanModule module;

    public BasketProvider(JourneyPlanModule module) {
        this.module = module;
    }

    public static BasketProvider create(JourneyPlanModule module) {
        return new BasketProvider(module);
    }

    public static StationSearchReducer provideBasket(JourneyPlanModule instance) {
        //noinspection ConstantConditions
        return provideBasketChecked(instance);
    }

    public static StationSearchReducer provideBasketChecked(JourneyPlanModule instance) {
        // Preconditions.checkNotNull throws NullPointerException with this message when the module
        // returns null, so no caller receives null.
        return Preconditions.checkNotNull(instance.provideReducer(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StationSearchReducer get() {
        return provideBasket(module);
    }
}

/*
 * Dagger factory for MoreTabNavigator, taken from CarParkSearchModule.getMoreParentController with
 * no other inputs.
 */
package app.carpark;

import app.more.MoreTabNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesResultFactory implements Factory<MoreTabNavigator> {
    private final CarParkSearchModule provider;

    public ProvidesResultFactory(CarParkSearchModule provider) {
        this.provider = provider;
    }

    public static ProvidesResultFactory create(CarParkSearchModule provider) {
        return new ProvidesResultFactory(provider);
    }

    /**
     * Delegates to provideChecked, so get, provideInstance and provideChecked all pass through the
     * same null check.
     */
    public static MoreTabNavigator provideInstance(CarParkSearchModule provider) {
        return provideChecked(provider);
    }

    public static MoreTabNavigator provideChecked(CarParkSearchModule instance) {
        MoreTabNavigator result = instance.getMoreParentController();
        // A null result from the module throws a NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MoreTabNavigator get() {
        return provideInstance(provider);
    }
}

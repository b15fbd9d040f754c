/*
 * Supplies the BasketOptionsView from TravelcardModule.provideView() as a Dagger Factory. get()
 * goes through provideFromProvider to provideNonNull, which fails with the quoted message if the
 * module returns null.
 */
package app.di10;

import app.basket2.BasketOptionsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModuleFactory implements Factory<BasketOptionsView> {
    private final TravelcardModule module;

    public ConfigModuleFactory(TravelcardModule module) {
        this.module = module;
    }

    public static ConfigModuleFactory create(TravelcardModule module) {
        return new ConfigModuleFactory(module);
    }

    public static BasketOptionsView provideFromProvider(TravelcardModule module) {
        return provideNonNull(module);
    }

    /**
     * Throws rather than returning null, so callers of get() can rely on a non-null view.
     */
    public static BasketOptionsView provideNonNull(TravelcardModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BasketOptionsView get() {
        return provideFromProvider(module);
    }
}

/*
 * Wraps AppModule.provideCache as a Dagger Factory. Each get() passes the held module through the
 * static helpers, which call provideCache and reject a null result with a NullPointerException
 * that carries the given message.
 */
package app.di.providers2;

import app.ui.FragmentStackFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCacheFactory implements Factory<FragmentStackFragment> {
    private final AppModule module;

    public ProvideCacheFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public FragmentStackFragment get() {
        return provideCache(module);
    }

    /**
     * Binds the factory to one module, and every get() asks that same module again.
     */
    public static ProvideCacheFactory create(AppModule module) {
        return new ProvideCacheFactory(module);
    }

    public static FragmentStackFragment provideCache(AppModule instance) {
        return provideCacheValue(instance);
    }

    public static FragmentStackFragment provideCacheValue(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies a DisruptionView by taking a DisruptionViewImpl from the given provider and passing it
 * through CoreModule.bindCache, which returns it unchanged. Each get() call asks the provider
 * once. The static methods follow the same path without needing a factory instance.
 */
package app.di.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.disruption.DisruptionView;
import app.disruption.DisruptionViewImpl;

public final class CacheFactory implements Factory<DisruptionView>
{
    private final CoreModule module;

    private final Provider<DisruptionViewImpl> provider;

    public CacheFactory(final CoreModule module, final Provider<DisruptionViewImpl> provider)
    {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public DisruptionView get()
    {
        return provideCache(module, provider);
    }

    public static CacheFactory create(final CoreModule module,
                                      final Provider<DisruptionViewImpl> provider)
    {
        return new CacheFactory(module, provider);
    }

    public static DisruptionView provideCache(final CoreModule instance,
                                              final Provider<DisruptionViewImpl> impl)
    {
        return provideCacheChecked(instance, impl.get());
    }

    public static DisruptionView provideCacheChecked(final CoreModule instance,
                                                     final DisruptionViewImpl impl)
    {
        // A null from bindCache throws NullPointerException with this message instead of being
        // handed on.
        return Preconditions.checkNotNull(instance.bindCache(impl), "Cannot return null from a non-@Nullable @Provides method");
    }
}

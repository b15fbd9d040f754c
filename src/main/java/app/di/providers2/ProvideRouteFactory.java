/*
 * Wraps AppModule.asInterface as a Dagger Factory for DisruptionView. Each get() pulls a
 * DisruptionViewImpl from the provider, hands it to the module, and checks that the returned view
 * is non-null.
 */
package app.di.providers2;

import app.disruption.DisruptionView;
import app.disruption.DisruptionViewImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRouteFactory implements Factory<DisruptionView> {
    private final AppModule module;

    private final Provider<DisruptionViewImpl> provider;

    public ProvideRouteFactory(AppModule module, Provider<DisruptionViewImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public DisruptionView get() {
        return provideRoute(module, provider);
    }

    public static ProvideRouteFactory create(AppModule module, Provider<DisruptionViewImpl> provider) {
        return new ProvideRouteFactory(module, provider);
    }

    public static DisruptionView provideRoute(AppModule instance, Provider<DisruptionViewImpl> provider) {
        // The provider is queried on every call, so whether instances are shared depends on how
        // that provider was built.
        return provideRouteValue(instance, provider.get());
    }

    public static DisruptionView provideRouteValue(AppModule instance, DisruptionViewImpl presenter) {
        // asInterface returns its argument unchanged, so this check fails only when the provider
        // yielded null.
        return Preconditions.checkNotNull(instance.asInterface(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}

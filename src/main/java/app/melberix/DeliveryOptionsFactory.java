/*
 * Dagger factory that supplies a DeliveryService by fetching an ElviRiaFragment from its provider
 * and passing it to the module's providePresentation. Each get() resolves the fragment again and
 * asks the module again, caching nothing here.
 */
package app.melberix;

import app.elviria.DeliveryService;

import app.elviria.ElviRiaFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryOptionsFactory implements Factory<DeliveryService> {

    private final ElviRiaFragmentModule module;

    private final Provider<ElviRiaFragment> provider;

    public DeliveryOptionsFactory(ElviRiaFragmentModule module, Provider<ElviRiaFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DeliveryOptionsFactory create(ElviRiaFragmentModule module, Provider<ElviRiaFragment> provider) {
        return new DeliveryOptionsFactory(module, provider);
    }

    public static DeliveryService provideDeliveryOptions(ElviRiaFragmentModule module, Provider<ElviRiaFragment> provider) {
        // provider.get() runs first, so a failure while resolving the fragment surfaces before
        // providePresentation is called.
        return provideDeliveryOptionsFor(module, provider.get());
    }

    public static DeliveryService provideDeliveryOptionsFor(ElviRiaFragmentModule module, ElviRiaFragment provider) {
        // A null DeliveryService from the module throws instead of being returned.
        return Preconditions.checkNotNull(module.providePresentation(provider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeliveryService get() {
        return provideDeliveryOptions(module, provider);
    }
}

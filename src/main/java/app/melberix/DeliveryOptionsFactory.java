package app.melberix;

import app.elviria.DeliveryService;

import app.elviria.DeliveryServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes DeliveryServiceImpl as the DeliveryService interface via module.providePresentation.
 */
public final class DeliveryOptionsFactory implements Factory<DeliveryService> {

    private final ElviRiaFragmentModule module;

    private final Provider<DeliveryServiceImpl> provider;

    public DeliveryOptionsFactory(ElviRiaFragmentModule module, Provider<DeliveryServiceImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DeliveryOptionsFactory create(ElviRiaFragmentModule module, Provider<DeliveryServiceImpl> provider) {
        return new DeliveryOptionsFactory(module, provider);
    }

    public static DeliveryService provideDeliveryOptions(ElviRiaFragmentModule module, Provider<DeliveryServiceImpl> provider) {
        return provideDeliveryOptionsFor(module, provider.get());
    }

    public static DeliveryService provideDeliveryOptionsFor(ElviRiaFragmentModule module, DeliveryServiceImpl provider) {
        // A null result from the module throws here instead of reaching the consumer.
        return Preconditions.checkNotNull(module.providePresentation(provider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeliveryService get() {
        return provideDeliveryOptions(module, provider);
    }
}

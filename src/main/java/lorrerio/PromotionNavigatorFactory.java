/*
 * Supplies the promo code navigator. Each get takes a PromoCodeNavigatorImpl from the provider,
 * and the module's bindNavigator returns it as PromoCodeNavigator. The result is then checked to
 * be non-null. The static methods let callers repeat these steps without a factory instance.
 */
package lorrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tickets.rail.promo.PromoCodeNavigator;
import tickets.rail.promo.PromoCodeNavigatorImpl;

public final class PromotionNavigatorFactory implements Factory<PromoCodeNavigator> {
    private final PromotionCodeModule module;
    private final Provider<PromoCodeNavigatorImpl> interactorProvider;

    public PromotionNavigatorFactory(PromotionCodeModule module, Provider<PromoCodeNavigatorImpl> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    public static PromotionNavigatorFactory create(PromotionCodeModule module, Provider<PromoCodeNavigatorImpl> interactorProvider) {
        return new PromotionNavigatorFactory(module, interactorProvider);
    }

    public static PromoCodeNavigator provideInstance(PromotionCodeModule module, Provider<PromoCodeNavigatorImpl> interactorProvider) {
        // The provider is asked on each call, so reuse of the implementation depends on that
        // provider.
        return provideNonNull(module, interactorProvider.get());
    }

    public static PromoCodeNavigator provideNonNull(PromotionCodeModule module, PromoCodeNavigatorImpl interactor) {
        // The bound navigator is passed through Preconditions.checkNotNull with a must-not-be-null message.
        return Preconditions.checkNotNull(module.bindNavigator(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PromoCodeNavigator get() {
        // Delegates with the fields captured when the factory was built.
        return provideInstance(module, interactorProvider);
    }
}

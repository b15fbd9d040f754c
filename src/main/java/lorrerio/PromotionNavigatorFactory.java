package lorrerio;

import d10.d_2;
import d10.g_2;

import f20.a_2;

import tickets.rail.promo.PromoCodeNavigator;
import tickets.rail.promo.PromoCodeNavigatorImpl;

/**
 * Supplies PromoCodeNavigator by binding the implementation obtained from its provider.
 */
public final class PromotionNavigatorFactory implements d_2<PromoCodeNavigator> {
    private final PromotionCodeModule module;
    private final a_2<PromoCodeNavigatorImpl> interactorProvider;

    public PromotionNavigatorFactory(PromotionCodeModule module, a_2<PromoCodeNavigatorImpl> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    public static PromotionNavigatorFactory create(PromotionCodeModule module, a_2<PromoCodeNavigatorImpl> interactorProvider) {
        return new PromotionNavigatorFactory(module, interactorProvider);
    }

    public static PromoCodeNavigator provideInstance(PromotionCodeModule module, a_2<PromoCodeNavigatorImpl> interactorProvider) {
        // The implementation is fetched from its provider on every call before it is bound.
        return provideNonNull(module, interactorProvider.get());
    }

    public static PromoCodeNavigator provideNonNull(PromotionCodeModule module, PromoCodeNavigatorImpl interactor) {
        // The bound navigator is passed through g_2.c with a must-not-be-null message.
        return g_2.c(module.bindNavigator(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PromoCodeNavigator get() {
        return provideInstance(module, interactorProvider);
    }
}

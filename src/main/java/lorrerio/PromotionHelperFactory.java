package lorrerio;

import d10.d_2;
import d10.g_2;

import f20.a_2;

import app.promocode.PromoCodeView;
import app.promocode.PromoCodeScreen;

/**
 * Supplies PromoCodeView by binding the PromoCodeScreen obtained from its provider.
 */
public final class PromotionHelperFactory implements d_2<PromoCodeView> {
    private final PromotionCodeModule module;
    private final a_2<PromoCodeScreen> navigatorProvider;

    public PromotionHelperFactory(PromotionCodeModule module, a_2<PromoCodeScreen> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    public static PromotionHelperFactory create(PromotionCodeModule module, a_2<PromoCodeScreen> navigatorProvider) {
        return new PromotionHelperFactory(module, navigatorProvider);
    }

    public static PromoCodeView provideInstance(PromotionCodeModule module, a_2<PromoCodeScreen> navigatorProvider) {
        // The screen is fetched from its provider on every call.
        return provideNonNull(module, navigatorProvider.get());
    }

    public static PromoCodeView provideNonNull(PromotionCodeModule module, PromoCodeScreen navigator) {
        // The bound screen is passed through g_2.c with a must-not-be-null message.
        return g_2.c(module.bindHelper(navigator), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PromoCodeView get() {
        return provideInstance(module, navigatorProvider);
    }
}

/*
 * Supplies the promo code view. Each get takes a PromoCodeScreen from the provider, and the
 * module's bindHelper returns it as PromoCodeView. The result must be non-null.
 */
package lorrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.promocode.PromoCodeView;
import app.promocode.PromoCodeScreen;

public final class PromotionHelperFactory implements Factory<PromoCodeView> {
    private final PromotionCodeModule module;
    private final Provider<PromoCodeScreen> navigatorProvider;

    public PromotionHelperFactory(PromotionCodeModule module, Provider<PromoCodeScreen> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    public static PromotionHelperFactory create(PromotionCodeModule module, Provider<PromoCodeScreen> navigatorProvider) {
        return new PromotionHelperFactory(module, navigatorProvider);
    }

    public static PromoCodeView provideInstance(PromotionCodeModule module, Provider<PromoCodeScreen> navigatorProvider) {
        // Queries the provider on every call. A null from bindHelper ends in NullPointerException
        // carrying the shown message.
        return provideNonNull(module, navigatorProvider.get());
    }

    public static PromoCodeView provideNonNull(PromotionCodeModule module, PromoCodeScreen navigator) {
        // The bound screen is passed through Preconditions.checkNotNull with a must-not-be-null message.
        return Preconditions.checkNotNull(module.bindHelper(navigator), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PromoCodeView get() {
        // Uses the module and provider captured at construction.
        return provideInstance(module, navigatorProvider);
    }
}

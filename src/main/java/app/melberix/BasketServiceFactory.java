/*
 * On each get() the instance pulls a tracker from the provider and passes it to the module's
 * analytics method, asking the module again every time rather than caching here; a null result is
 * rejected with an exception rather than returned.
 */
package app.melberix;

import app.delivery.DeliveryAnalytics;

import app.delivery.DeliveryAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Despite the class name, this provides DeliveryAnalytics through
 * module.provideElviRiaAnalytics.
 */
public final class BasketServiceFactory implements Factory<DeliveryAnalytics> {

    private final ElviRiaFragmentModule module;

    private final Provider<DeliveryAnalyticsTracker> provider;

    public BasketServiceFactory(ElviRiaFragmentModule module, Provider<DeliveryAnalyticsTracker> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static BasketServiceFactory create(ElviRiaFragmentModule module, Provider<DeliveryAnalyticsTracker> provider) {
        return new BasketServiceFactory(module, provider);
    }

    public static DeliveryAnalytics provideBasketService(ElviRiaFragmentModule module, Provider<DeliveryAnalyticsTracker> provider) {
        // Resolves the provider at this point so provideBasket can also be called directly with a
        // tracker that is already built.
        return provideBasket(module, provider.get());
    }

    public static DeliveryAnalytics provideBasket(ElviRiaFragmentModule module, DeliveryAnalyticsTracker provider) {
        // checkNotNull throws a NullPointerException carrying this message when the module returns
        // null.
        return Preconditions.checkNotNull(module.provideElviRiaAnalytics(provider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeliveryAnalytics get() {
        return provideBasketService(module, provider);
    }
}

/*
 * Dagger factory that makes a RefundTracker by passing an AnalyticsRefundTracker from its provider
 * to RefundConfirmationModule.provideAnalytics. get() calls provideBasketService, which resolves
 * the provider once. That result goes to provideBasketServiceWithSource, which calls the module
 * and rejects null. Nothing is cached, so every get() asks the module again.
 */
package app.refunds.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.di.factory.AnalyticsRefundTracker;
import app.di.factory.RefundTracker;

public final class RefundModuleBasketProvider implements Factory<RefundTracker> {

    private final RefundConfirmationModule module;

    private final Provider<AnalyticsRefundTracker> basketProvider;

    public RefundModuleBasketProvider(RefundConfirmationModule module,
                                      Provider<AnalyticsRefundTracker> basketProvider) {
        this.module = module;
        this.basketProvider = basketProvider;
    }

    public static RefundModuleBasketProvider create(RefundConfirmationModule module,
                                                    Provider<AnalyticsRefundTracker> basketProvider) {
        return new RefundModuleBasketProvider(module, basketProvider);
    }

    /**
     * Callable without a factory instance; pulls exactly one AnalyticsRefundTracker from the
     * provider per call.
     */
    public static RefundTracker provideBasketService(RefundConfirmationModule module,
                                                                     Provider<AnalyticsRefundTracker> basketProvider) {
        return provideBasketServiceWithSource(module, basketProvider.get());
    }

    public static RefundTracker provideBasketServiceWithSource(RefundConfirmationModule instance,
                                                                           AnalyticsRefundTracker analyticsRefundTracker) {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message when
        // the module returns null, so a null tracker never reaches the class being injected.
        return Preconditions.checkNotNull(
                instance.provideAnalytics(analyticsRefundTracker),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public RefundTracker get() {
        return provideBasketService(module, basketProvider);
    }
}

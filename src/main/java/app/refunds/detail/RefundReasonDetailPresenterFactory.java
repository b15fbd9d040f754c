/*
 * Dagger factory for a RefundTracker: get resolves an AnalyticsRefundTracker from its provider and
 * passes it to the module's provideAnalytics, and checkNotNull throws if that returns null. The
 * static create and provide methods let callers build the factory, or one instance, without
 * holding a factory.
 */
package app.refunds.detail;

import dagger.internal.Preconditions;

import app.di.factory.AnalyticsRefundTracker;
import app.di.factory.RefundTracker;

public final class RefundReasonDetailPresenterFactory implements dagger.internal.Factory<RefundTracker> {
   private final RefundReasonDetailModule module;

   /**
    * Read on every get, never stored as a resolved value.
    */
   private final javax.inject.Provider<AnalyticsRefundTracker> provider;

   public RefundReasonDetailPresenterFactory(RefundReasonDetailModule module,
                                             javax.inject.Provider<AnalyticsRefundTracker> provider) {
      this.module = module;
      this.provider = provider;
   }


   public static RefundReasonDetailPresenterFactory create(RefundReasonDetailModule module, javax.inject.Provider<AnalyticsRefundTracker> provider) {
      return new RefundReasonDetailPresenterFactory(module, provider);
   }

   public static RefundTracker provide(RefundReasonDetailModule module, javax.inject.Provider<AnalyticsRefundTracker> provider) {
      // Each call resolves the provider again, so a new RefundTracker may wrap a different
      // AnalyticsRefundTracker depending on the provider's scoping.
      return provideInstance(module, provider.get());
   }


   /**
    * Preconditions.checkNotNull is given a message saying null must not be returned, since the provides method is
    * non-nullable.
    */
   public static RefundTracker provideInstance(RefundReasonDetailModule module, AnalyticsRefundTracker repository) {
      return Preconditions.checkNotNull(module.provideAnalytics(repository), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public RefundTracker get() {
      return provide(module, provider);
   }
}

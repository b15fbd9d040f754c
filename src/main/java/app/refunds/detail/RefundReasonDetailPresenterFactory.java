package app.refunds.detail;

import d10.g_2;

import app.di.factory.AnalyticsRefundTracker;
import app.di.factory.RefundTracker;

/**
 * Supplies a RefundTracker from the module, using the analytics tracker from the provider.
 */
public final class RefundReasonDetailPresenterFactory implements d10.d_2<RefundTracker> {
   private final RefundReasonDetailModule module;

   private final f20.a_2<AnalyticsRefundTracker> provider;

   public RefundReasonDetailPresenterFactory(RefundReasonDetailModule module,
                                             f20.a_2<AnalyticsRefundTracker> provider) {
      this.module = module;
      this.provider = provider;
   }


   public static RefundReasonDetailPresenterFactory create(RefundReasonDetailModule module, f20.a_2<AnalyticsRefundTracker> provider) {
      return new RefundReasonDetailPresenterFactory(module, provider);
   }

   public static RefundTracker provide(RefundReasonDetailModule module, f20.a_2<AnalyticsRefundTracker> provider) {
      return provideInstance(module, provider.get());
   }


   /**
    * g_2.c is given a message saying null must not be returned, since the provides method is
    * non-nullable.
    */
   public static RefundTracker provideInstance(RefundReasonDetailModule module, AnalyticsRefundTracker repository) {
      return g_2.c(module.provideAnalytics(repository), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public RefundTracker get() {
      return provide(module, provider);
   }
}

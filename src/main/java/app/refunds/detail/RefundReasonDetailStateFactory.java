/*
 * Dagger factory for a RefundReasonDetailView: get resolves a RefundReasonDetailPresenter from its
 * provider and passes it to the module's providePresenter, and checkNotNull throws if that returns
 * null. The static create and provide methods let callers build the factory, or one instance,
 * without holding a factory.
 */
package app.refunds.detail;

import dagger.internal.Preconditions;

import app.refund2.RefundReasonDetailView;

import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailPresenter;

public final class RefundReasonDetailStateFactory implements dagger.internal.Factory<RefundReasonDetailView> {
   private final RefundReasonDetailModule module;

   /**
    * Read on every get, never stored as a resolved value.
    */
   private final javax.inject.Provider<RefundReasonDetailPresenter> provider;

   public RefundReasonDetailStateFactory(RefundReasonDetailModule module,
                                           javax.inject.Provider<RefundReasonDetailPresenter> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static RefundReasonDetailStateFactory create(RefundReasonDetailModule module, javax.inject.Provider<RefundReasonDetailPresenter> provider) {
      return new RefundReasonDetailStateFactory(module, provider);
   }

   public static RefundReasonDetailView provide(RefundReasonDetailModule module, javax.inject.Provider<RefundReasonDetailPresenter> provider) {
      // Each call resolves the provider again, so the returned view is built from whatever
      // presenter the provider hands out at that moment.
      return provideInstance(module, provider.get());
   }

   public static RefundReasonDetailView provideInstance(RefundReasonDetailModule module,
                                                        RefundReasonDetailPresenter presenter) {
      // The message passed to Preconditions.checkNotNull says null may not be returned here, since the method is
      // non-nullable.
      return Preconditions.checkNotNull(module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public RefundReasonDetailView get() {
      return provide(module, provider);
   }
}

package app.refunds.detail;

import d10.g_2;

import app.refund2.RefundReasonDetailView;

import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailPresenter;

/**
 * Supplies a RefundReasonDetailView from the module, built from the presenter provider.
 */
public final class RefundReasonDetailStateFactory implements d10.d_2<RefundReasonDetailView> {
   private final RefundReasonDetailModule module;

   private final f20.a_2<RefundReasonDetailPresenter> provider;

   public RefundReasonDetailStateFactory(RefundReasonDetailModule module,
                                           f20.a_2<RefundReasonDetailPresenter> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static RefundReasonDetailStateFactory create(RefundReasonDetailModule module, f20.a_2<RefundReasonDetailPresenter> provider) {
      return new RefundReasonDetailStateFactory(module, provider);
   }

   /**
    * Reads the presenter from the provider on each call before passing it to the module.
    */
   public static RefundReasonDetailView provide(RefundReasonDetailModule module, f20.a_2<RefundReasonDetailPresenter> provider) {
      return provideInstance(module, provider.get());
   }

   public static RefundReasonDetailView provideInstance(RefundReasonDetailModule module,
                                                        RefundReasonDetailPresenter presenter) {
      // The message passed to g_2.c says null may not be returned here, since the method is
      // non-nullable.
      return g_2.c(module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public RefundReasonDetailView get() {
      return provide(module, provider);
   }
}

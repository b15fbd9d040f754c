package app.refunds.detail;

import app.refund2.ReasonDetailViewModel;

import d10.g_2;

/**
 * Supplies the navigator from the module; it needs no other inputs.
 */
public final class RefundNavigatorFactory implements d10.d_2<ReasonDetailViewModel> {
   private final RefundReasonDetailModule module;

   public RefundNavigatorFactory(RefundReasonDetailModule module) {
      this.module = module;
   }

   public static RefundNavigatorFactory create(RefundReasonDetailModule module) {
      return new RefundNavigatorFactory(module);
   }

   public static ReasonDetailViewModel provide(RefundReasonDetailModule module) {
      return provideInstance(module);
   }

   public static ReasonDetailViewModel provideInstance(RefundReasonDetailModule module) {
      // The message passed to g_2.c says null may not be returned here, since the method is
      // non-nullable.
      return g_2.c(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public ReasonDetailViewModel get() {
      return provide(module);
   }
}

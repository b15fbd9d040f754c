/*
 * Dagger factory that yields a ReasonDetailViewModel by calling provideNavigator on the module
 * held since construction. The get, provide and provideInstance methods all reach that one call.
 */
package app.refunds.detail;

import app.refund2.ReasonDetailViewModel;

import dagger.internal.Preconditions;

public final class RefundNavigatorFactory implements dagger.internal.Factory<ReasonDetailViewModel> {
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
      // The message passed to Preconditions.checkNotNull says null may not be returned here, since the method is
      // non-nullable.
      return Preconditions.checkNotNull(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public ReasonDetailViewModel get() {
      // Each get calls the module again, and nothing is cached here.
      return provide(module);
   }
}

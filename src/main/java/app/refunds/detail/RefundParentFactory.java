/*
 * Dagger factory that yields a RefundParentView by calling provideParentController on the module
 * held since construction. The get, provide and provideInstance methods all reach that one call.
 */
package app.refunds.detail;

import dagger.internal.Preconditions;

import com.selridex.feature.refunds.parent.RefundParentView;

public final class RefundParentFactory implements dagger.internal.Factory<RefundParentView> {
   private final RefundReasonDetailModule module;

   public RefundParentFactory(RefundReasonDetailModule module) {
      this.module = module;
   }

   public static RefundParentFactory create(RefundReasonDetailModule module) {
      return new RefundParentFactory(module);
   }

   public static RefundParentView provide(RefundReasonDetailModule module) {
      return provideInstance(module);
   }

   public static RefundParentView provideInstance(RefundReasonDetailModule module) {
      // The message passed to Preconditions.checkNotNull says null may not be returned here, since the method is
      // non-nullable.
      return Preconditions.checkNotNull(module.provideParentController(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public RefundParentView get() {
      // Each get calls the module again, and nothing is cached here.
      return provide(module);
   }
}

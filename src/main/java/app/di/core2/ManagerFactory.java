package app.di.core2;

import static dagger.internal.Preconditions.checkNotNull;

import app.plan.PlanScreenReducer;
import dagger.internal.Factory;

/**
 * This factory creates instances of {@link PlanScreenReducer} by invoking the {@link JalnoNiaJourneyModule#provideReducer()} method.
 */
public abstract class ManagerFactory implements Factory<PlanScreenReducer> {
  /**
   * Has no instance form, so callers must pass the module directly each time.
   */
  public static PlanScreenReducer provideInstance(JalnoNiaJourneyModule module) {
    return checkNotNull(module.provideReducer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

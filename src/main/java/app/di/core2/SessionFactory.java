/*
 * Produces a JourneyPlannerView by calling the journey module's provideParentController on every
 * get(), through provideInstance and provideNonNull, then null-checking it. No other dependency is
 * involved.
 */
package app.di.core2;

import static dagger.internal.Preconditions.checkNotNull;

import app.dashboard3.JourneyPlannerView;
import dagger.internal.Factory;

/**
 * This factory creates instances of {@link JourneyPlannerView} by invoking the {@link JalnoNiaJourneyModule#provideParentController()} method.
 */
public final class SessionFactory implements Factory<JourneyPlannerView> {
  /**
   * The only state; every get() delegates to it.
   */
  private final JalnoNiaJourneyModule module;

  public SessionFactory(JalnoNiaJourneyModule module) {
    this.module = module;
  }

  @Override
  public JourneyPlannerView get() {
    return provideInstance(module);
  }

  public static JourneyPlannerView provideInstance(JalnoNiaJourneyModule module) {
    return provideNonNull(module);
  }

  public static JourneyPlannerView provideNonNull(JalnoNiaJourneyModule module) {
    // Throws NullPointerException with this message when the module returns null.
    return checkNotNull(module.provideParentController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionFactory create(JalnoNiaJourneyModule module) {
    return new SessionFactory(module);
  }
}

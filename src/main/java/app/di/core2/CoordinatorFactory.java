/*
 * Produces a JourneySearchListener by calling the journey module's provideBookingAnalytics on
 * every get(), through provideInstance and provideNonNull, then null-checking it. It needs no
 * other dependency.
 */
package app.di.core2;

import static dagger.internal.Preconditions.checkNotNull;

import app.basket.JourneySearchListener;
import dagger.internal.Factory;

/**
 * This factory creates instances of {@link JourneySearchListener} by invoking the {@link JalnoNiaJourneyModule#provideBookingAnalytics()} method.
 */
public final class CoordinatorFactory implements Factory<JourneySearchListener> {
  /**
   * The only state; every get() delegates to it.
   */
  private final JalnoNiaJourneyModule module;

  public CoordinatorFactory(JalnoNiaJourneyModule module) {
    this.module = module;
  }

  @Override
  public JourneySearchListener get() {
    return provideInstance(module);
  }

  public static JourneySearchListener provideInstance(JalnoNiaJourneyModule module) {
    return provideNonNull(module);
  }

  public static JourneySearchListener provideNonNull(JalnoNiaJourneyModule module) {
    // Throws NullPointerException with this message when the module returns null.
    return checkNotNull(module.provideBookingAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoordinatorFactory create(JalnoNiaJourneyModule module) {
    return new CoordinatorFactory(module);
  }
}

/*
 * Supplies a JourneyPlannerView for Dagger from the module's provideParentController, which takes
 * no inputs. get() goes through provide to provideNonNull, which throws NullPointerException with
 * the fixed message if the module returns null, and nothing is cached between calls.
 */
package app.jalnonia.di;

import app.dashboard3.JourneyPlannerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory implements Factory<JourneyPlannerView> {
  private final JalnoNiaJourneyModule module;

  public ProviderFactory(JalnoNiaJourneyModule module) {
    this.module = module;
  }

  @Override
  public JourneyPlannerView get() {
    return provide(module);
  }

  public static ProviderFactory create(JalnoNiaJourneyModule module) {
    return new ProviderFactory(module);
  }

  public static JourneyPlannerView provide(JalnoNiaJourneyModule instance) {
    return provideNonNull(instance);
  }

  public static JourneyPlannerView provideNonNull(JalnoNiaJourneyModule instance) {
    return Preconditions.checkNotNull(instance.provideParentController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for JourneyPlannerView. It hands out whatever
 * JourneyParentResolver.getJourneyParent() returns, and asks the resolver again on each get().
 */
package app.di.component2;

import app.dashboard3.JourneyPlannerView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelProvider implements Factory<JourneyPlannerView> {
  private final JourneyParentResolver resolver;

  public ModelProvider(JourneyParentResolver resolver) {
    this.resolver = resolver;
  }

  public static ModelProvider create(JourneyParentResolver resolver) {
    return new ModelProvider(resolver);
  }

  public static JourneyPlannerView provideInstance(JourneyParentResolver resolver) {
    return provide(resolver);
  }

  public static JourneyPlannerView provide(JourneyParentResolver resolver) {
    // If getJourneyParent() returns null, checkNotNull throws a NullPointerException with this
    // message, so null is never injected.
    return Preconditions.checkNotNull(resolver.getJourneyParent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JourneyPlannerView get() {
    return provideInstance(resolver);
  }
}

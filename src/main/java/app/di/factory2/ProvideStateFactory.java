/*
 * Supplies the JourneyPlannerView returned by the module's getParentController; no other
 * dependency is needed, so the factory holds only the module.
 */
package app.di.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.dashboard3.JourneyPlannerView;

public final class ProvideStateFactory implements Factory<JourneyPlannerView> {
  private final PiddDependencies module;

  public ProvideStateFactory(PiddDependencies module) {
    this.module = module;
  }

  @Override
  public JourneyPlannerView get() {
    return proxyProvideState(module);
  }

  public static ProvideStateFactory create(PiddDependencies module) {
    return new ProvideStateFactory(module);
  }

  public static JourneyPlannerView proxyProvideState(PiddDependencies instance) {
    return provideState(instance);
  }

  public static JourneyPlannerView provideState(PiddDependencies instance) {
    // A null parent controller makes checkNotNull throw a NullPointerException rather than return
    // null.
    return Preconditions.checkNotNull(instance.getParentController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

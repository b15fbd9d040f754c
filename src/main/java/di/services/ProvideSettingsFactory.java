/*
 * Dagger factory that supplies JourneyPlannerView from PiddModule.provideParentController, which
 * needs no inputs beyond the module. get() routes through the static proxy to that call each time,
 * so nothing is cached here.
 */
package di.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dashboard3.JourneyPlannerView;

public final class ProvideSettingsFactory implements Factory<JourneyPlannerView> {
  private final PiddModule module;

  public ProvideSettingsFactory(PiddModule module) {
    this.module = module;
  }

  @Override
  public JourneyPlannerView get() {
    return proxyProvideSettings(module);
  }

  public static ProvideSettingsFactory create(PiddModule module) {
    return new ProvideSettingsFactory(module);
  }

  public static JourneyPlannerView proxyProvideSettings(PiddModule instance) {
    return provideSettings(instance);
  }

  public static JourneyPlannerView provideSettings(PiddModule instance) {
    // A null result from the module throws a NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(instance.provideParentController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

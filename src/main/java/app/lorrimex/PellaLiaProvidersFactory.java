/*
 * A Dagger Factory that returns the RalriLinView given by PellaLiaPickerModule.provideController.
 * It calls the module on every get() and takes no other dependencies.
 */
package app.lorrimex;

import app.ralrilin.di.RalriLinView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PellaLiaProvidersFactory implements Factory<RalriLinView> {
  private final PellaLiaPickerModule module;

  public PellaLiaProvidersFactory(PellaLiaPickerModule module) {
    this.module = module;
  }

  @Override
  public RalriLinView get() {
    return provideInstance(module);
  }

  public static PellaLiaProvidersFactory create(PellaLiaPickerModule module) {
    return new PellaLiaProvidersFactory(module);
  }

  public static RalriLinView provideInstance(PellaLiaPickerModule module) {
    return proxyProvide(module);
  }

  public static RalriLinView proxyProvide(PellaLiaPickerModule instance) {
    // A null controller is turned into a NullPointerException with this message, not passed on.
    return Preconditions.checkNotNull(
        instance.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Factory with no provider dependencies: every get calls the module's provideRalriLinController
 * directly and returns the result, rejecting null.
 */
package app.upgrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ralrilin.di.RalriLinView;

/**
 * Despite its name, returns RalriLinView from provideRalriLinController.
 */
public final class UpgradeModule_ProvideUpgradeApiFactory implements Factory<RalriLinView> {
  private final UpgradeModule module;

  public UpgradeModule_ProvideUpgradeApiFactory(UpgradeModule module) {
    this.module = module;
  }

  @Override
  public RalriLinView get() {
    return provideInstance(module);
  }

  public static UpgradeModule_ProvideUpgradeApiFactory create(UpgradeModule module) {
    return new UpgradeModule_ProvideUpgradeApiFactory(module);
  }

  public static RalriLinView provideInstance(UpgradeModule module) {
    return proxyProvide(module);
  }

  public static RalriLinView proxyProvide(UpgradeModule instance) {
    // Nothing is cached here, so each get calls the module again and any reuse of the result
    // depends on the module.
    return Preconditions.checkNotNull(instance.provideRalriLinController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

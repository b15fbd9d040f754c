/*
 * Dagger-style factory that yields a NavigationHost by resolving UpgradeGatewayParams from its
 * provider and passing them to the module's provideAnalytics method. get, provideInstance and
 * proxyProvide form one chain, and each step resolves one more dependency, so a caller that
 * already holds the params can call proxyProvide directly.
 */
package app.upgrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.navigation3.NavigationHost;
import app.navigation3.UpgradeGatewayParams;

public final class UpgradeModule_ProvideGatewayFactory implements Factory<NavigationHost> {
  private final UpgradeModule module;

  private final Provider<UpgradeGatewayParams> gatewayProvider;

  public UpgradeModule_ProvideGatewayFactory(UpgradeModule module,
      Provider<UpgradeGatewayParams> gatewayProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public NavigationHost get() {
    return provideInstance(module, gatewayProvider);
  }

  public static UpgradeModule_ProvideGatewayFactory create(UpgradeModule module,
      Provider<UpgradeGatewayParams> gatewayProvider) {
    return new UpgradeModule_ProvideGatewayFactory(module, gatewayProvider);
  }

  public static NavigationHost provideInstance(UpgradeModule module,
      Provider<UpgradeGatewayParams> gatewayProvider) {
    return proxyProvide(module, gatewayProvider.get());
  }

  public static NavigationHost proxyProvide(UpgradeModule instance, UpgradeGatewayParams gateway) {
    // A null from the module becomes a NullPointerException carrying this message instead of being
    // returned as null.
    return Preconditions.checkNotNull(instance.provideAnalytics(gateway), "Cannot return null from a non-@Nullable @Provides method");
  }
}

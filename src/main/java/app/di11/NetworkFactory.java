/*
 * Dagger factory for the FeatureFlags that AppModule.provideSalesforceFeatureFlags builds from the
 * ConfigManager, ResourceProvider and FlavourProvider. get() passes the three providers to
 * provideInstance, which reads them on each call and hands the values to proxyProvide.
 * proxyProvide calls the module, and a null result throws a NullPointerException. Only the module
 * and providers are stored, so every get() asks the module again.
 */
package app.di11;

import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import config.ConfigManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.injection2.FeatureFlags;
import javax.inject.Provider;

public final class NetworkFactory implements Factory<FeatureFlags> {
  private final AppModule module;

  private final Provider<ConfigManager> configManager;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FlavourProvider> flavourProvider;

  public NetworkFactory(AppModule module, Provider<ConfigManager> configManager,
      Provider<ResourceProvider> resourceProvider,
      Provider<FlavourProvider> flavourProvider) {
    this.module = module;
    this.configManager = configManager;
    this.resourceProvider = resourceProvider;
    this.flavourProvider = flavourProvider;
  }

  @Override
  public FeatureFlags get() {
    return provideInstance(module, configManager, resourceProvider, flavourProvider);
  }

  /**
   * Static creation path, equivalent to the constructor; no provider is read here.
   */
  public static NetworkFactory create(AppModule module,
      Provider<ConfigManager> configManager,
      Provider<ResourceProvider> resourceProvider,
      Provider<FlavourProvider> flavourProvider) {
    return new NetworkFactory(module, configManager, resourceProvider, flavourProvider);
  }

  public static FeatureFlags provideInstance(AppModule module,
      Provider<ConfigManager> configManager,
      Provider<ResourceProvider> resourceProvider,
      Provider<FlavourProvider> flavourProvider) {
    // Providers are read left to right: configuration first, then resources, then flavour.
    return proxyProvide(module, configManager.get(), resourceProvider.get(), flavourProvider.get());
  }

  public static FeatureFlags proxyProvide(AppModule instance, ConfigManager configManager,
      ResourceProvider resourceProvider, FlavourProvider flavourProvider) {
    return Preconditions.checkNotNull(instance.provideSalesforceFeatureFlags(configManager, resourceProvider, flavourProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package app.di11;

import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import config.ConfigManager2;
import factory.DaggerFactory;
import factory.NullChecks;
import app.injection2.FeatureFlags;
import provider.DaggerProvider;

/**
 * Factory for FeatureFlags, built from config, resources and flavour providers.
 */
public final class NetworkFactory implements DaggerFactory<FeatureFlags> {
  private final AppModule module;

  private final DaggerProvider<ConfigManager2> configManager;

  private final DaggerProvider<ResourceProvider> resourceProvider;

  private final DaggerProvider<FlavourProvider> flavourProvider;

  public NetworkFactory(AppModule module, DaggerProvider<ConfigManager2> configManager,
      DaggerProvider<ResourceProvider> resourceProvider,
      DaggerProvider<FlavourProvider> flavourProvider) {
    this.module = module;
    this.configManager = configManager;
    this.resourceProvider = resourceProvider;
    this.flavourProvider = flavourProvider;
  }

  @Override
  public FeatureFlags get() {
    return provideInstance(module, configManager, resourceProvider, flavourProvider);
  }

  public static NetworkFactory create(AppModule module,
      DaggerProvider<ConfigManager2> configManager,
      DaggerProvider<ResourceProvider> resourceProvider,
      DaggerProvider<FlavourProvider> flavourProvider) {
    return new NetworkFactory(module, configManager, resourceProvider, flavourProvider);
  }

  /**
   * Providers are asked in order config, resources, flavour on each call.
   */
  public static FeatureFlags provideInstance(AppModule module,
      DaggerProvider<ConfigManager2> configManager,
      DaggerProvider<ResourceProvider> resourceProvider,
      DaggerProvider<FlavourProvider> flavourProvider) {
    return proxyProvide(module, configManager.get(), resourceProvider.get(), flavourProvider.get());
  }

  /**
   * A null from provideSalesforceFeatureFlags fails the check.
   */
  public static FeatureFlags proxyProvide(AppModule instance, ConfigManager2 configManager,
      ResourceProvider resourceProvider, FlavourProvider flavourProvider) {
    return NullChecks.checkNotNull(instance.provideSalesforceFeatureFlags(configManager, resourceProvider, flavourProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

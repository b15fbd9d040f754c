package app.di11;

import factory.DaggerFactory;
import factory.NullChecks;
import provider.DaggerProvider;
import app.remoteconfig.ConfigLookup;
import app.remoteconfig.RemoteConfig;

/**
 * Factory for RemoteConfig, built by AppModule from a ConfigLookup.
 */
public final class RepositoryFactory implements DaggerFactory<RemoteConfig> {
  private final AppModule module;

  private final DaggerProvider<ConfigLookup> provider;

  public RepositoryFactory(AppModule module, DaggerProvider<ConfigLookup> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RemoteConfig get() {
    return provideInstance(module, provider);
  }

  public static RepositoryFactory create(AppModule module,
      DaggerProvider<ConfigLookup> provider) {
    return new RepositoryFactory(module, provider);
  }

  /**
   * The ConfigLookup is fetched from the provider on every call, so each get() asks it again.
   */
  public static RemoteConfig provideInstance(AppModule module,
      DaggerProvider<ConfigLookup> provider) {
    return proxyProvide(module, provider.get());
  }

  /**
   * A null result from the module throws instead of being returned.
   */
  public static RemoteConfig proxyProvide(AppModule instance, ConfigLookup configProvider) {
    return NullChecks.checkNotNull(instance.provideKmmRemoteConfigAdapter(configProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

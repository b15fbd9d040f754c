package app.di11;

import app.config2.RemoteConfigManager;
import factory.DaggerFactory;
import factory.NullChecks;
import provider.DaggerProvider;
import app.remoteconfig.ConfigLookup;

/**
 * Factory for ConfigLookup, built from a RemoteConfigManager.
 */
public final class SessionFactory implements DaggerFactory<ConfigLookup> {
  private final AppModule module;

  private final DaggerProvider<RemoteConfigManager> provider;

  public SessionFactory(AppModule module, DaggerProvider<RemoteConfigManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ConfigLookup get() {
    return provideInstance(module, provider);
  }

  public static SessionFactory create(AppModule module,
      DaggerProvider<RemoteConfigManager> provider) {
    return new SessionFactory(module, provider);
  }

  public static ConfigLookup provideInstance(AppModule module,
      DaggerProvider<RemoteConfigManager> provider) {
    return proxyProvide(module, provider.get());
  }

  /**
   * A null from provideKmmRemoteConfig fails here, so ConfigLookup users never see null.
   */
  public static ConfigLookup proxyProvide(AppModule instance, RemoteConfigManager sessionConfig) {
    return NullChecks.checkNotNull(instance.provideKmmRemoteConfig(sessionConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for the RemoteConfig that AppModule.provideKmmRemoteConfigAdapter builds over a
 * ConfigLookup, the type SessionFactory produces. get() resolves the lookup from its provider each
 * time, and proxyProvide throws a NullPointerException if the module returns null.
 */
package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.remoteconfig.ConfigLookup;
import app.remoteconfig.RemoteConfig;

public final class RepositoryFactory implements Factory<RemoteConfig> {
  private final AppModule module;

  private final Provider<ConfigLookup> provider;

  public RepositoryFactory(AppModule module, Provider<ConfigLookup> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RemoteConfig get() {
    return provideInstance(module, provider);
  }

  public static RepositoryFactory create(AppModule module,
      Provider<ConfigLookup> provider) {
    return new RepositoryFactory(module, provider);
  }

  public static RemoteConfig provideInstance(AppModule module,
      Provider<ConfigLookup> provider) {
    return proxyProvide(module, provider.get());
  }

  /**
   * Can be called directly with a ConfigLookup that is already resolved, bypassing the provider.
   */
  public static RemoteConfig proxyProvide(AppModule instance, ConfigLookup configProvider) {
    return Preconditions.checkNotNull(instance.provideKmmRemoteConfigAdapter(configProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

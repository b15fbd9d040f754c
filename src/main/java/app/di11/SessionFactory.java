/*
 * Dagger factory for a ConfigLookup, the type RepositoryFactory consumes, which
 * AppModule.provideKmmRemoteConfig builds from a DefaultsRemoteConfigProvider. Each get() reads
 * the provider afresh, and proxyProvide throws a NullPointerException when the module returns
 * null.
 */
package app.di11;

import app.remoteconfig.DefaultsRemoteConfigProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.remoteconfig.ConfigLookup;

public final class SessionFactory implements Factory<ConfigLookup> {
  private final AppModule module;

  private final Provider<DefaultsRemoteConfigProvider> provider;

  public SessionFactory(AppModule module, Provider<DefaultsRemoteConfigProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ConfigLookup get() {
    return provideInstance(module, provider);
  }

  public static SessionFactory create(AppModule module,
      Provider<DefaultsRemoteConfigProvider> provider) {
    return new SessionFactory(module, provider);
  }

  public static ConfigLookup provideInstance(AppModule module,
      Provider<DefaultsRemoteConfigProvider> provider) {
    return proxyProvide(module, provider.get());
  }

  /**
   * Can be called directly when the DefaultsRemoteConfigProvider is already in hand.
   */
  public static ConfigLookup proxyProvide(AppModule instance, DefaultsRemoteConfigProvider sessionConfig) {
    return Preconditions.checkNotNull(instance.provideKmmRemoteConfig(sessionConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}

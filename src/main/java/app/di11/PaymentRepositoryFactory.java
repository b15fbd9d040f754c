/*
 * Supplies the RemoteConfigProvider interface from a DefaultsRemoteConfigProvider implementation:
 * provide pulls the implementation from its provider, AppModule.provideRemoteConfigProvider turns
 * it into the bound value, and provideChecked rejects null with NullPointerException. The provider
 * is consulted on every get(), so the lifetime of the implementation is set by that provider,
 * while this factory holds only the module and provider references it was created with.
 */
package app.di11;

import app.config2.RemoteConfigProvider;
import app.remoteconfig.DefaultsRemoteConfigProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentRepositoryFactory implements Factory<RemoteConfigProvider> {
  private final AppModule module;

  private final Provider<DefaultsRemoteConfigProvider> provider;

  public PaymentRepositoryFactory(AppModule module, Provider<DefaultsRemoteConfigProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RemoteConfigProvider get() {
    return provide(module, provider);
  }

  public static PaymentRepositoryFactory create(AppModule module,
      Provider<DefaultsRemoteConfigProvider> provider) {
    return new PaymentRepositoryFactory(module, provider);
  }

  public static RemoteConfigProvider provide(AppModule instance,
      Provider<DefaultsRemoteConfigProvider> provider) {
    return provideChecked(instance, provider.get());
  }

  public static RemoteConfigProvider provideChecked(AppModule instance, DefaultsRemoteConfigProvider provider) {
    return Preconditions.checkNotNull(instance.provideRemoteConfigProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

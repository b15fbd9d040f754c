/*
 * Exposes SecureStorageManager through the module: get() resolves a SecureStorageManagerImpl from
 * its provider, AppModule.provideSecureStorageManager maps it to the interface type, and
 * provideChecked refuses a null return. Nothing is stored beyond the module and provider given to
 * the constructor or create, so repeated get() calls repeat the provider lookup, and whether they
 * yield the same manager depends on that provider and module.
 */
package app.di11;

import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.app.persistence.SecureStorageManagerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecureStorageFactory implements Factory<SecureStorageManager> {
  private final AppModule module;

  private final Provider<SecureStorageManagerImpl> provider;

  public SecureStorageFactory(AppModule module,
      Provider<SecureStorageManagerImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SecureStorageManager get() {
    return provide(module, provider);
  }

  public static SecureStorageFactory create(AppModule module,
      Provider<SecureStorageManagerImpl> provider) {
    return new SecureStorageFactory(module, provider);
  }

  public static SecureStorageManager provide(AppModule instance,
      Provider<SecureStorageManagerImpl> provider) {
    return provideChecked(instance, provider.get());
  }

  public static SecureStorageManager provideChecked(AppModule instance,
      SecureStorageManagerImpl provider) {
    return Preconditions.checkNotNull(instance.provideSecureStorageManager(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

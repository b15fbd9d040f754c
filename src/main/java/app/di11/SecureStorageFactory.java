package app.di11;

import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.app.persistence.SecureStorageManagerImpl;
import d10.d_2;
import d10.g_2;
import f20.a_2;

/**
 * Factory that exposes the secure storage implementation through its SecureStorageManager
 * interface via the module.
 */
public final class SecureStorageFactory implements d_2<SecureStorageManager> {
  private final AppModule module;

  private final a_2<SecureStorageManagerImpl> provider;

  public SecureStorageFactory(AppModule module,
      a_2<SecureStorageManagerImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SecureStorageManager get() {
    return provide(module, provider);
  }

  public static SecureStorageFactory create(AppModule module,
      a_2<SecureStorageManagerImpl> provider) {
    return new SecureStorageFactory(module, provider);
  }

  public static SecureStorageManager provide(AppModule instance,
      a_2<SecureStorageManagerImpl> provider) {
    // The implementation is resolved from the provider on each call, so whether it is shared
    // depends on that provider's scope.
    return provideChecked(instance, provider.get());
  }

  public static SecureStorageManager provideChecked(AppModule instance,
      SecureStorageManagerImpl provider) {
    // A null from the module is rejected with the message below.
    return g_2.c(instance.provideSecureStorageManager(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

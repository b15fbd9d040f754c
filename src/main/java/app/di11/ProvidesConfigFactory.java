/*
 * Fetches a ConfigManagerImpl from implProvider and routes it through
 * AppModule.provideConfigManager. The instance path (get) and the static path (provide) both
 * resolve the provider once per call and end in proxyProvide. proxyProvide throws
 * NullPointerException if the module returns null.
 */
package app.di11;

import config.ConfigManager;
import com.selridex.app.persistence.ConfigManagerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that exposes ConfigManagerImpl as ConfigManager.
 */
public final class ProvidesConfigFactory 
    implements Factory<ConfigManager> {
  /**
   * The module that owns provideConfigManager, fixed at construction and reused on every get.
   */
  private final AppModule component;

  private final Provider<ConfigManagerImpl> implProvider;

  public ProvidesConfigFactory(
      AppModule component, 
      Provider<ConfigManagerImpl> implProvider) {  
    this.component = component;     
    this.implProvider = implProvider;
  }

  @Override
  public ConfigManager get() {
    return provide(component, implProvider);  
  }

  public static ConfigManager proxyProvide(AppModule instance, ConfigManagerImpl impl) {
    return Preconditions.checkNotNull(instance.provideConfigManager(impl), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesConfigFactory create(AppModule component,
      Provider<ConfigManagerImpl> implProvider) {
    return new ProvidesConfigFactory(component, implProvider);
  }

  public static ConfigManager provide(AppModule component,
      Provider<ConfigManagerImpl> implProvider) {
    // The implementation is obtained first, and then the module method runs on it.
    return proxyProvide(component, implProvider.get());
  }
}

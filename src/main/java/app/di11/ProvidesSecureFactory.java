/*
 * Builds RecentSearchesCleaner from a PreferencesManagerImpl via
 * AppModule.provideMyAccountPreferences. get hands the stored module and provider to the static
 * provide, which resolves implProvider and calls proxyProvide. There a null module result throws
 * NullPointerException.
 */
package app.di11;

import com.selridex.app.persistence.PreferencesManagerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import myaccount.dao.RecentSearchesCleaner;

public final class ProvidesSecureFactory 
    implements Factory<RecentSearchesCleaner> {
  private final AppModule component;

  /**
   * PreferencesManagerImpl is also the input of ProvidesPreferencesFactory, and whether both
   * receive one shared instance depends on the provider passed in.
   */
  private final Provider<PreferencesManagerImpl> implProvider;

  public ProvidesSecureFactory(
      AppModule component, 
      Provider<PreferencesManagerImpl> implProvider) {  
    this.component = component;     
    this.implProvider = implProvider;
  }

  @Override
  public RecentSearchesCleaner get() {
    return provide(component, implProvider);  
  }

  public static RecentSearchesCleaner proxyProvide(AppModule instance,
      PreferencesManagerImpl impl) {
    return Preconditions.checkNotNull(instance.provideMyAccountPreferences(impl), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesSecureFactory create(AppModule component,
      Provider<PreferencesManagerImpl> implProvider) {
    return new ProvidesSecureFactory(component, implProvider);
  }

  public static RecentSearchesCleaner provide(AppModule component,
      Provider<PreferencesManagerImpl> implProvider) {
    // Resolves the provider once per call, before the module method runs.
    return proxyProvide(component, implProvider.get());
  }
}

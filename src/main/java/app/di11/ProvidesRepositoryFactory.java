package app.di11;

import app.auth.CookieHelper;
import app.auth.CookieHelperImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that exposes CookieHelperImpl as the CookieHelper interface.
 */
public final class ProvidesRepositoryFactory 
    implements Factory<CookieHelper> {
  private final AppModule component;

  private final Provider<CookieHelperImpl> implProvider;

  public ProvidesRepositoryFactory(
      AppModule component, 
      Provider<CookieHelperImpl> implProvider) {  
    this.component = component;     
    this.implProvider = implProvider;
  }

  @Override
  public CookieHelper get() {
    return provide(component, implProvider);  
  }

  /**
   * A null from the module fails here with a NullPointerException.
   */
  public static CookieHelper proxyProvide(AppModule instance, CookieHelperImpl impl) {
    return Preconditions.checkNotNull(instance.provideCookieHelper(impl), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesRepositoryFactory create(AppModule component,
      Provider<CookieHelperImpl> implProvider) {
    return new ProvidesRepositoryFactory(component, implProvider);
  }

  public static CookieHelper provide(AppModule component,
      Provider<CookieHelperImpl> implProvider) {
    // The implementation is fetched on every call. Whether one instance is shared depends on the
    // provider's scope.
    return proxyProvide(component, implProvider.get());
  }
}

/*
 * Supplies ClaimException by fetching a ClaimException from implProvider and passing it to
 * AppModule.provideCookieHelper, which returns the final value. get forwards to the static
 * provide, which resolves the provider and calls proxyProvide for the module call and the null
 * check.
 */
package app.di11;

import app.auth.ClaimException;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesRepositoryFactory 
    implements Factory<ClaimException> {
  private final AppModule component;

  private final Provider<ClaimException> implProvider;

  public ProvidesRepositoryFactory(
      AppModule component, 
      Provider<ClaimException> implProvider) {  
    this.component = component;     
    this.implProvider = implProvider;
  }

  @Override
  public ClaimException get() {
    return provide(component, implProvider);  
  }

  public static ClaimException proxyProvide(AppModule instance, ClaimException impl) {
    // A null from provideCookieHelper throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCookieHelper(impl), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesRepositoryFactory create(AppModule component,
      Provider<ClaimException> implProvider) {
    return new ProvidesRepositoryFactory(component, implProvider);
  }

  public static ClaimException provide(AppModule component,
      Provider<ClaimException> implProvider) {
    // The provider is resolved once per call, before the module runs.
    return proxyProvide(component, implProvider.get());
  }
}

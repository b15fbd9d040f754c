/*
 * Turns a Context from its provider into WelviDexAnalytics via
 * AppModule.provideRecentDepartureBoardRepository. get hands its stored module and provider to the
 * static provide, which resolves the Context and calls proxyProvide. There a null result throws
 * NullPointerException.
 */
package app.di11;

import android.content.Context;
import app.weltavio.WelviDexAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for WelviDexAnalytics, built by AppModule from a Context.
 */
public final class ProvidesBusFactory 
    implements Factory<WelviDexAnalytics> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  public ProvidesBusFactory(
      AppModule component, 
      Provider<Context> contextProvider) {  
    this.component = component;     
    this.contextProvider = contextProvider;
  }

  @Override
  public WelviDexAnalytics get() {
    return provide(component, contextProvider);  
  }

  public static WelviDexAnalytics proxyProvide(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideRecentDepartureBoardRepository(context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesBusFactory create(AppModule component,
      Provider<Context> contextProvider) {
    return new ProvidesBusFactory(component, contextProvider);
  }

  public static WelviDexAnalytics provide(AppModule component,
      Provider<Context> contextProvider) {
    // The Context is fetched on each call, so each provide call reaches the module method again,
    // and any caching must come from a scope.
    return proxyProvide(component, contextProvider.get());
  }
}

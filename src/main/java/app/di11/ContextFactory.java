/*
 * Dagger factory that turns the App into the Context returned by
 * AppModule.provideApplicationContext. The App comes from a provider that get() reads on every
 * call, and a null result from the module throws a NullPointerException.
 */
package app.di11;

import android.content.Context;
import com.selridex.app.App;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<App> provider;

  public ContextFactory(AppModule module, Provider<App> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Context get() {
    return provideInstance(module, provider);
  }

  public static ContextFactory create(AppModule module, Provider<App> provider) {
    return new ContextFactory(module, provider);
  }

  public static Context provideInstance(AppModule module, Provider<App> provider) {
    return proxyProvide(module, provider.get());
  }

  /**
   * Takes the App directly and skips the provider, for callers that already hold it.
   */
  public static Context proxyProvide(AppModule instance, App application) {
    return Preconditions.checkNotNull(instance.provideApplicationContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

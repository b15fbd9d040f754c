/*
 * Supplies LocationSearcher by resolving a LocationSearchPresenter from its provider and handing
 * it to ActivityModule.bindPresenter, then null-checking the returned value. Every get() fetches
 * the presenter anew through provider.get(), so whether callers share one presenter depends on
 * that provider's scope, not on this factory.
 */
package app.di11;

import app.search.LocationSearchPresenter;
import app.search.LocationSearcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for LocationSearcher that passes the presenter from its provider to the activity
 * module's binding method.
 */
public final class ClientFactory implements Factory<LocationSearcher> {
  private final ActivityModule module;

  private final Provider<LocationSearchPresenter> provider;

  public ClientFactory(ActivityModule module,
      Provider<LocationSearchPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LocationSearcher get() {
    return provide(module, provider);
  }

  public static ClientFactory create(ActivityModule module,
      Provider<LocationSearchPresenter> provider) {
    return new ClientFactory(module, provider);
  }

  public static LocationSearcher provide(ActivityModule instance,
      Provider<LocationSearchPresenter> provider) {
    // The presenter is resolved before bindPresenter runs; if provider.get() throws, the exception
    // propagates and the module method is never called.
    return provideChecked(instance, provider.get());
  }

  public static LocationSearcher provideChecked(ActivityModule instance,
      LocationSearchPresenter provider) {
    return Preconditions.checkNotNull(instance.bindPresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

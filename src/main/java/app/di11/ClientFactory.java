package app.di11;

import app.search.LocationSearchPresenter;
import app.search.LocationSearchView;
import d10.d_2;
import d10.g_2;
import f20.a_2;

/**
 * Factory for LocationSearchView that passes the presenter from its provider to the activity
 * module's binding method.
 */
public final class ClientFactory implements d_2<LocationSearchView> {
  private final ActivityModule module;

  private final a_2<LocationSearchPresenter> provider;

  public ClientFactory(ActivityModule module,
      a_2<LocationSearchPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LocationSearchView get() {
    return provide(module, provider);
  }

  public static ClientFactory create(ActivityModule module,
      a_2<LocationSearchPresenter> provider) {
    return new ClientFactory(module, provider);
  }

  public static LocationSearchView provide(ActivityModule instance,
      a_2<LocationSearchPresenter> provider) {
    // The presenter is resolved from the provider on each get(), before binding.
    return provideChecked(instance, provider.get());
  }

  public static LocationSearchView provideChecked(ActivityModule instance,
      LocationSearchPresenter provider) {
    // bindPresenter's result is checked so a null never reaches the injected field.
    return g_2.c(instance.bindPresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

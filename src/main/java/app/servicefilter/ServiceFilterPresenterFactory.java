package app.servicefilter;

import android.content.Context;

import com.selridex.app.persistence.PreferencesManager;

import app.config2.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ServiceFilterPresenter2, not the ServiceFilterPresenter interface.
 */
public final class ServiceFilterPresenterFactory implements Factory<ServiceFilterPresenter2> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourceProvider> navigatorProvider;

  private final Provider<PreferencesManager> preferencesProvider;

  public ServiceFilterPresenterFactory(
      Provider<Context> contextProvider,
      Provider<ResourceProvider> navigatorProvider,
      Provider<PreferencesManager> preferencesProvider) {

    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ServiceFilterPresenter2 get() {
    // Same path as the static provideInstance.
    return provideInstance(contextProvider, navigatorProvider, preferencesProvider);
  }

  public static ServiceFilterPresenterFactory create(
      Provider<Context> contextProvider,
      Provider<ResourceProvider> navigatorProvider,
      Provider<PreferencesManager> preferencesProvider) {

    // Stores the providers; nothing is resolved until get() is called.
    return new ServiceFilterPresenterFactory(
        contextProvider, navigatorProvider, preferencesProvider);
  }

  public static ServiceFilterPresenter2 provideInstance(
      Provider<Context> contextProvider,
      Provider<ResourceProvider> navigatorProvider,
      Provider<PreferencesManager> preferencesProvider) {

    // Resolves the context, resource provider and preferences on every call, so each get() yields
    // a new presenter.
    return new ServiceFilterPresenter2(
        contextProvider.get(), navigatorProvider.get(), preferencesProvider.get());
  }
}

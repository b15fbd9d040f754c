package app.servicefilter;

import android.content.Context;

import com.selridex.app.persistence.PreferencesManager;

import app.config2.ResourceProvider;

import d10.d_2;

import f20.a_2;

/**
 * Builds ServiceFilterPresenter2, not the ServiceFilterPresenter interface.
 */
public final class ServiceFilterPresenterFactory implements d_2<ServiceFilterPresenter2> {
  private final a_2<Context> contextProvider;

  private final a_2<ResourceProvider> navigatorProvider;

  private final a_2<PreferencesManager> preferencesProvider;

  public ServiceFilterPresenterFactory(
      a_2<Context> contextProvider,
      a_2<ResourceProvider> navigatorProvider,
      a_2<PreferencesManager> preferencesProvider) {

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
      a_2<Context> contextProvider,
      a_2<ResourceProvider> navigatorProvider,
      a_2<PreferencesManager> preferencesProvider) {

    // Stores the providers; nothing is resolved until get() is called.
    return new ServiceFilterPresenterFactory(
        contextProvider, navigatorProvider, preferencesProvider);
  }

  public static ServiceFilterPresenter2 provideInstance(
      a_2<Context> contextProvider,
      a_2<ResourceProvider> navigatorProvider,
      a_2<PreferencesManager> preferencesProvider) {

    // Resolves the context, resource provider and preferences on every call, so each get() yields
    // a new presenter.
    return new ServiceFilterPresenter2(
        contextProvider.get(), navigatorProvider.get(), preferencesProvider.get());
  }
}

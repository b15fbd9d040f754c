/*
 * Dagger factory that builds a ServiceFilterPresenterImpl from a Context, a ResourceProvider and a
 * PreferencesManager. The factory only holds the three providers. Its get() delegates to the
 * static provideInstance, which asks each provider for its value and passes the values to the
 * constructor in that order.
 */
package app.servicefilter;

import android.content.Context;

import com.selridex.app.persistence.PreferencesManager;

import app.config2.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ServiceFilterPresenterImpl, not the ServiceFilterPresenter interface.
 */
public final class ServiceFilterPresenterFactory implements Factory<ServiceFilterPresenterImpl> {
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
  public ServiceFilterPresenterImpl get() {
    // Nothing is cached here, so every call constructs a fresh presenter.
    return provideInstance(contextProvider, navigatorProvider, preferencesProvider);
  }

  public static ServiceFilterPresenterFactory create(
      Provider<Context> contextProvider,
      Provider<ResourceProvider> navigatorProvider,
      Provider<PreferencesManager> preferencesProvider) {

    return new ServiceFilterPresenterFactory(
        contextProvider, navigatorProvider, preferencesProvider);
  }

  /**
   * Works without a factory object and resolves each provider once per call, so none of the
   * providers may be null.
   */
  public static ServiceFilterPresenterImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<ResourceProvider> navigatorProvider,
      Provider<PreferencesManager> preferencesProvider) {

    return new ServiceFilterPresenterImpl(
        contextProvider.get(), navigatorProvider.get(), preferencesProvider.get());
  }
}

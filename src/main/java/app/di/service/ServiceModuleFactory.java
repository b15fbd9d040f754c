/*
 * Dagger factory that supplies a CommunicationPreferencesPresenter by handing a
 * GarvoRiaWebPresenter from its provider to ServiceModule.providePresenter. get calls
 * provideService, which resolves the provider and passes the value through proxyProvideService to
 * the module.
 */
package app.di.service;

import app.communication.CommunicationPreferencesPresenter;
import app.communication.GarvoRiaWebPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModuleFactory implements Factory<CommunicationPreferencesPresenter> {
  private final ServiceModule module;

  private final Provider<GarvoRiaWebPresenter> dependencyProvider;

  public ServiceModuleFactory(ServiceModule module,
      Provider<GarvoRiaWebPresenter> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CommunicationPreferencesPresenter get() {
    return provideService(module, dependencyProvider);
  }

  public static ServiceModuleFactory create(ServiceModule module,
      Provider<GarvoRiaWebPresenter> dependencyProvider) {
    return new ServiceModuleFactory(module, dependencyProvider);
  }

  public static CommunicationPreferencesPresenter provideService(ServiceModule module,
      Provider<GarvoRiaWebPresenter> dependencyProvider) {
    return proxyProvideService(module, dependencyProvider.get());
  }

  public static CommunicationPreferencesPresenter proxyProvideService(ServiceModule instance,
      GarvoRiaWebPresenter dependency) {
    // A null from providePresenter is not passed on: checkNotNull throws a NullPointerException
    // carrying this message, so the module method must return a presenter.
    return Preconditions.checkNotNull(instance.providePresenter(dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger-style factory that creates a VellaTiaPresenter. It passes the first provider's view to
 * the constructor, then uses ReservationPresenterInjector to write a network checker and a second
 * view type into the new instance. get() delegates to the static provideInstance, and create() is
 * a static alternative to the constructor.
 */
package app.vellatia;

import app.belvador.VellaTiaView;
import app.helpers.NetworkChecker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a VellaTiaPresenter: the view goes to the constructor, and the remaining
 * dependencies are assigned to fields afterwards.
 */
public final class ReservationPresenterFactory implements Factory<VellaTiaPresenter> {
  private final Provider<VellaTiaView> serviceProvider;

  private final Provider<NetworkChecker> sessionProvider;

  /**
   * Despite its name, this supplies the vellatia.VellaTiaView that provideInstance hands to
   * injectService, which is a different type from the app.belvador view used by the constructor.
   */
  private final Provider<vellatia.VellaTiaView> analyticsProvider;

  public ReservationPresenterFactory(Provider<VellaTiaView> serviceProvider,
      Provider<NetworkChecker> sessionProvider,
      Provider<vellatia.VellaTiaView> analyticsProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public VellaTiaPresenter get() {
    return provideInstance(serviceProvider, sessionProvider, analyticsProvider);
  }

  public static VellaTiaPresenter provideInstance(
      Provider<VellaTiaView> serviceProvider,
      Provider<NetworkChecker> sessionProvider,
      Provider<vellatia.VellaTiaView> analyticsProvider) {
    // Injection writes into an instance that already exists, so construction must come first. Each
    // call asks every provider once, so each get() yields a separate presenter.
    VellaTiaPresenter instance = new VellaTiaPresenter(serviceProvider.get());
    ReservationPresenterInjector.injectSession(instance, sessionProvider.get());
    ReservationPresenterInjector.injectService(instance, analyticsProvider.get());
    return instance;
  }

  public static ReservationPresenterFactory create(
      Provider<VellaTiaView> serviceProvider,
      Provider<NetworkChecker> sessionProvider,
      Provider<vellatia.VellaTiaView> analyticsProvider) {
    return new ReservationPresenterFactory(serviceProvider, sessionProvider, analyticsProvider);
  }
}

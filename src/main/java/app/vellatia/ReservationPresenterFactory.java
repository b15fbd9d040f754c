package app.vellatia;

import analytics.VellaTiaAnalytics;
import app.belvador.VellaTiaView;
import app.helpers.NetworkChecker;
import factories.DaggerFactory;
import providers.DaggerProvider;

/**
 * Builds a VellaTiaPresenter: the view goes to the constructor, and the remaining
 * dependencies are assigned to fields afterwards.
 */
public final class ReservationPresenterFactory implements DaggerFactory<VellaTiaPresenter> {
  /**
   * Despite its name, this provider supplies the view passed to the presenter constructor.
   */
  private final DaggerProvider<VellaTiaView> serviceProvider;

  private final DaggerProvider<NetworkChecker> sessionProvider;

  private final DaggerProvider<VellaTiaAnalytics> analyticsProvider;

  public ReservationPresenterFactory(DaggerProvider<VellaTiaView> serviceProvider,
      DaggerProvider<NetworkChecker> sessionProvider,
      DaggerProvider<VellaTiaAnalytics> analyticsProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public VellaTiaPresenter get() {
    return provideInstance(serviceProvider, sessionProvider, analyticsProvider);
  }

  public static VellaTiaPresenter provideInstance(
      DaggerProvider<VellaTiaView> serviceProvider,
      DaggerProvider<NetworkChecker> sessionProvider,
      DaggerProvider<VellaTiaAnalytics> analyticsProvider) {
    // Dependencies are set only after the constructor returns, so the constructor must not use
    // networkHelper or the analytics field.
    VellaTiaPresenter instance = new VellaTiaPresenter(serviceProvider.get());
    ReservationPresenterInjector.injectSession(instance, sessionProvider.get());
    // Despite the method's name, this sets the analytics dependency, not a service.
    ReservationPresenterInjector.injectService(instance, analyticsProvider.get());
    return instance;
  }

  public static ReservationPresenterFactory create(
      DaggerProvider<VellaTiaView> serviceProvider,
      DaggerProvider<NetworkChecker> sessionProvider,
      DaggerProvider<VellaTiaAnalytics> analyticsProvider) {
    return new ReservationPresenterFactory(serviceProvider, sessionProvider, analyticsProvider);
  }
}

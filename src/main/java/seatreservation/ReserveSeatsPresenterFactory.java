/*
 * Creates a SeatReservationFragment: the ReserveSeatsService goes to its constructor, then the
 * network checker, LorsaRixView and FlavourProvider are assigned through ReserveSeatsInjector.
 * Each get() yields a new fragment, resolving all four providers at that moment.
 */
package seatreservation;

import app.config2.FlavourProvider;

import dagger.internal.Factory;

import app.helpers.NetworkChecker;

import javax.inject.Provider;

import reserveseats.ReserveSeatsService;

import app.almelia.LorsaRixView;

public final class ReserveSeatsPresenterFactory implements Factory<SeatReservationFragment> {
  private final Provider<ReserveSeatsService> serviceProvider;

  /**
   * sessionProvider yields the NetworkChecker, storeProvider the LorsaRixView and apiProvider the
   * FlavourProvider; the names follow the injector setters, not the types.
   */
  private final Provider<NetworkChecker> sessionProvider;

  private final Provider<LorsaRixView> storeProvider;

  private final Provider<FlavourProvider> apiProvider;

  public ReserveSeatsPresenterFactory(Provider<ReserveSeatsService> serviceProvider,
      Provider<NetworkChecker> sessionProvider,
      Provider<LorsaRixView> storeProvider, Provider<FlavourProvider> apiProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SeatReservationFragment get() {
    return newInstance(serviceProvider, sessionProvider, storeProvider, apiProvider);
  }

  public static ReserveSeatsPresenterFactory create(Provider<ReserveSeatsService> serviceProvider,
      Provider<NetworkChecker> sessionProvider,
      Provider<LorsaRixView> storeProvider, Provider<FlavourProvider> apiProvider) {
    return new ReserveSeatsPresenterFactory(serviceProvider, sessionProvider, storeProvider, apiProvider);
  }

  public static SeatReservationFragment newInstance(
      Provider<ReserveSeatsService> serviceProvider,
      Provider<NetworkChecker> sessionProvider,
      Provider<LorsaRixView> storeProvider, Provider<FlavourProvider> apiProvider) {
    // The constructor runs before the three setters below, so the injected fields are still unset
    // while it executes and the constructor cannot rely on them.
    SeatReservationFragment instance = new SeatReservationFragment(serviceProvider.get());
    // The setters are independent; their order only fixes the order in which the providers are
    // queried.
    ReserveSeatsInjector.setSession(instance, sessionProvider.get());
    ReserveSeatsInjector.setStore(instance, storeProvider.get());
    ReserveSeatsInjector.setApi(instance, apiProvider.get());
    return instance;
  }
}

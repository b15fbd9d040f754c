/*
 * Builds a new TicketWalletPresenter for each request by resolving six providers and passing their
 * values to the presenter's constructor. get() delegates to the static newInstance, so both paths
 * run the same code, and create is a static alternative to the constructor. Nothing is cached, so
 * two get() calls give two presenters.
 */
package app.jalnetec;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.ticketdetails3.DeviceInfoComponent;
import app.config2.FlavourProvider;
import app.helpers.NetworkChecker;
import app.tickets.TicketsApi;
import app.schedulers.SchedulerProvider;
import config.ConfigManager;

public final class JalsaTorPresenterFactory implements Factory<TicketWalletPresenter> {
  /**
   * Each field holds a provider rather than a value, so its dependency is resolved anew at every
   * get().
   */
  private final Provider<DeviceInfoComponent> tracker;

  private final Provider<FlavourProvider> repository;

  private final Provider<NetworkChecker> session;

  private final Provider<TicketsApi> clock;

  private final Provider<SchedulerProvider> sessionStore;

  private final Provider<ConfigManager> config;

  public JalsaTorPresenterFactory(Provider<DeviceInfoComponent> tracker,
      Provider<FlavourProvider> repository, Provider<NetworkChecker> session,
      Provider<TicketsApi> clock, Provider<SchedulerProvider> sessionStore,
      Provider<ConfigManager> config) {
    this.tracker = tracker;
    this.repository = repository;
    this.session = session;
    this.clock = clock;
    this.sessionStore = sessionStore;
    this.config = config;
  }

  @Override
  public TicketWalletPresenter get() {
    return newInstance(tracker, repository, session, clock, sessionStore, config);
  }

  public static JalsaTorPresenterFactory create(
      Provider<DeviceInfoComponent> tracker, Provider<FlavourProvider> repository,
      Provider<NetworkChecker> session, Provider<TicketsApi> clock,
      Provider<SchedulerProvider> sessionStore, Provider<ConfigManager> config) {
    return new JalsaTorPresenterFactory(tracker, repository, session, clock, sessionStore, config);
  }

  public static TicketWalletPresenter newInstance(Provider<DeviceInfoComponent> tracker,
      Provider<FlavourProvider> repository, Provider<NetworkChecker> session,
      Provider<TicketsApi> clock, Provider<SchedulerProvider> sessionStore, Provider<ConfigManager> config) {
    // Calls get() on each provider once, in constructor argument order: DeviceInfoComponent,
    // FlavourProvider, NetworkChecker, TicketsApi, SchedulerProvider, ConfigManager.
    return new TicketWalletPresenter(tracker.get(), repository.get(), session.get(), clock.get(), sessionStore.get(), config.get());
  }
}

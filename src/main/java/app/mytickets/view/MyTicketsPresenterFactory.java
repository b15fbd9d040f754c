/*
 * Dagger factory that builds a TodTicketInfoPresenter from a TodTicketInfoController, a
 * ResourceProvider and a FlavourProvider. get and the static newInstance share one construction
 * path, and create only wraps the providers. Each call resolves all three providers again, left to
 * right.
 */
package app.mytickets.view;

import app.config2.FlavourProvider;
import app.config2.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTicketsPresenterFactory implements Factory<TodTicketInfoPresenter> {
  /**
   * Supplies the TodTicketInfoController, the first constructor argument.
   */
  private final Provider<TodTicketInfoController> ticketsProvider;

  /**
   * Whatever its name, this supplies the ResourceProvider.
   */
  private final Provider<ResourceProvider> repositoryProvider;

  /**
   * Whatever its name, this supplies the FlavourProvider.
   */
  private final Provider<FlavourProvider> trackerProvider;

  public MyTicketsPresenterFactory(
      Provider<TodTicketInfoController> ticketsProvider,
      Provider<ResourceProvider> repositoryProvider,
      Provider<FlavourProvider> trackerProvider) {
    this.ticketsProvider = ticketsProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TodTicketInfoPresenter get() {
    return newInstance(ticketsProvider, repositoryProvider, trackerProvider);
  }

  public static MyTicketsPresenterFactory create(
      Provider<TodTicketInfoController> ticketsProvider,
      Provider<ResourceProvider> repositoryProvider,
      Provider<FlavourProvider> trackerProvider) {
    // No provider is resolved here; values are fetched only when get runs.
    return new MyTicketsPresenterFactory(ticketsProvider, repositoryProvider, trackerProvider);
  }

  public static TodTicketInfoPresenter newInstance(
      Provider<TodTicketInfoController> ticketsProvider,
      Provider<ResourceProvider> repositoryProvider,
      Provider<FlavourProvider> trackerProvider) {
    // The order here, controller, resources, flavour, must follow the TodTicketInfoPresenter
    // constructor.
    return new TodTicketInfoPresenter(ticketsProvider.get(), repositoryProvider.get(),
        trackerProvider.get());
  }
}

/*
 * Dagger factory for TicketsTabsPresenter that combines constructor and field injection. Each get
 * resolves the analytics listener and pager adapter providers for the constructor. It then
 * resolves the FlavourProvider and sets it through TicketsTabsPresenterInjector before returning,
 * so every presenter it hands out already has tabsState.
 */
package app.wallet.pager;

import app.config2.FlavourProvider;
import search.tabs.TabNavigationListener;

public final class TicketsTabsPresenterFactory implements dagger.internal.Factory<TicketsTabsPresenter> {
  private final javax.inject.Provider<TabNavigationListener> analyticsProvider;

  private final javax.inject.Provider<TicketPagerAdapter> adapterProvider;

  private final javax.inject.Provider<FlavourProvider> stateProvider;

  public TicketsTabsPresenterFactory(javax.inject.Provider<TabNavigationListener> analyticsProvider,
      javax.inject.Provider<TicketPagerAdapter> adapterProvider,
      javax.inject.Provider<FlavourProvider> stateProvider) {
    this.analyticsProvider = analyticsProvider;
    this.adapterProvider = adapterProvider;
    this.stateProvider = stateProvider;
  }

  public static TicketsTabsPresenterFactory create(
      javax.inject.Provider<TabNavigationListener> analyticsProvider,
      javax.inject.Provider<TicketPagerAdapter> adapterProvider,
      javax.inject.Provider<FlavourProvider> stateProvider) {
    return new TicketsTabsPresenterFactory(analyticsProvider, adapterProvider, stateProvider);
  }

  public static TicketsTabsPresenter newInstance(javax.inject.Provider<TabNavigationListener> analyticsProvider, javax.inject.Provider<TicketPagerAdapter> adapterProvider, javax.inject.Provider<FlavourProvider> stateProvider) {
    TicketsTabsPresenter instance = new TicketsTabsPresenter(analyticsProvider.get(), adapterProvider.get());
    // This must run before the presenter's onViewCreated, which reads tabsState to choose between
    // the tickets-only and tabbed layouts.
    TicketsTabsPresenterInjector.injectTabsState(instance, stateProvider.get());
    return instance;
  }

  @Override
  public TicketsTabsPresenter get() {
    return newInstance(analyticsProvider, adapterProvider, stateProvider);
  }
}

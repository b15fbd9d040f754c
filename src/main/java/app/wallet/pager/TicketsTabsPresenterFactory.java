package app.wallet.pager;

import app.config2.FlavourProvider;
import search.tabs.TabNavigationListener;

/**
 * Builds a new TicketsTabsPresenter on every get, setting tabsState through the injector after
 * construction.
 */
public final class TicketsTabsPresenterFactory implements d10.d_2<TicketsTabsPresenter> {
  private final f20.a_2<TabNavigationListener> analyticsProvider;

  private final f20.a_2<TicketPagerAdapter> adapterProvider;

  private final f20.a_2<FlavourProvider> stateProvider;

  public TicketsTabsPresenterFactory(f20.a_2<TabNavigationListener> analyticsProvider,
      f20.a_2<TicketPagerAdapter> adapterProvider,
      f20.a_2<FlavourProvider> stateProvider) {
    this.analyticsProvider = analyticsProvider;
    this.adapterProvider = adapterProvider;
    this.stateProvider = stateProvider;
  }

  public static TicketsTabsPresenterFactory create(
      f20.a_2<TabNavigationListener> analyticsProvider,
      f20.a_2<TicketPagerAdapter> adapterProvider,
      f20.a_2<FlavourProvider> stateProvider) {
    return new TicketsTabsPresenterFactory(analyticsProvider, adapterProvider, stateProvider);
  }

  public static TicketsTabsPresenter newInstance(f20.a_2<TabNavigationListener> analyticsProvider, f20.a_2<TicketPagerAdapter> adapterProvider, f20.a_2<FlavourProvider> stateProvider) {
    TicketsTabsPresenter instance = new TicketsTabsPresenter(analyticsProvider.get(), adapterProvider.get());
    // tabsState is not a constructor argument, so this must run before the presenter's
    // onViewCreated or the tickets-only check there throws.
    TicketsTabsPresenterInjector.injectTabsState(instance, stateProvider.get());
    return instance;
  }

  @Override
  public TicketsTabsPresenter get() {
    return newInstance(analyticsProvider, adapterProvider, stateProvider);
  }
}

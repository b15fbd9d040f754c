/*
 * Sets the presenter's package-private tabsState field for the factory.
 */
package app.wallet.pager;

import app.config2.FlavourProvider;

public final class TicketsTabsPresenterInjector {

  public static void injectTabsState(TicketsTabsPresenter instance, FlavourProvider tabsState) {
      instance.tabsState = tabsState;
  }
}

/*
 * Field injection helpers for WorldlineWalletFragment. Each method assigns one reference straight
 * to a fragment field, with no null check. The methods are independent, so their order does not
 * matter, and calling one again overwrites the earlier value.
 */
package app.wallet5;

import app.analytics.rail.RailTicketTracker;
import app.config2.FlavourProvider;
import app.tickets.list.TicketsView;
import app.tickets.tracking.TicketsTracker;
import search.tabs.SearchTabFragment;

public final class FieldInjectors {
  /**
   * Parameter names follow the fields they fill, not their types.
   */
  public static void injectImageLoader(WorldlineWalletFragment instance, FlavourProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPresenter(WorldlineWalletFragment instance, TicketsView presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataProvider(WorldlineWalletFragment instance, ChildProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }

  public static void injectBuyTabNavigator(WorldlineWalletFragment instance, SearchTabFragment buyTabNavigator) {
    instance.buyTabNavigator = buyTabNavigator;
  }

  public static void injectAnalytics(WorldlineWalletFragment instance, RailTicketTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectWalletFlowLauncher(WorldlineWalletFragment instance, TicketsTracker walletFlowLauncher) {
    instance.walletFlowLauncher = walletFlowLauncher;
  }
}

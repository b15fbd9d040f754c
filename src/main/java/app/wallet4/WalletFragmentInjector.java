/*
 * Static setters write WalletFragment's twelve dependency fields directly, one method per field.
 * This works because those fields are package-private and this class shares their package. The
 * setters are independent of each other and can run in any order.
 */
package app.wallet4;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SecureStorageManager;

import app.addon.filter.DateRangeFormatter;
import app.analytics.rail.RailTicketTracker;
import app.config2.FlavourProvider;
import app.wallet6.WalletContract;
import app.session.CustomerSession;
import app.tickets.list.TicketsView;
import app.tickets.tracking.TicketsTracker;
import app.ui.FragmentStackFragment;

import config.ConfigManager;

import search.tabs.SearchTabFragment;

/**
 * Field setters for WalletFragment's injected members; the fragment uses them from onResume on, so
 * all must be set by setupFragmentViews before then.
 */
public final class WalletFragmentInjector {
  public static void injectSession(WalletFragment instance, CustomerSession session) {
    instance.session = session;
  }

  public static void injectFeatureFlags(WalletFragment instance, ConfigManager featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectTicketMapper(WalletFragment instance, FlavourProvider ticketMapper) {
    instance.ticketMapper = ticketMapper;
  }

  public static void injectWalletLoader(WalletFragment instance, WalletContract walletLoader) {
    instance.walletLoader = walletLoader;
  }

  public static void injectScreenRouter(WalletFragment instance, FragmentStackFragment screenRouter) {
    instance.screenRouter = screenRouter;
  }

  /**
   * WalletFragment calls this presenter from onViewCreated and onResume without null checks.
   */
  public static void injectWalletPresenter(WalletFragment instance, TicketsView walletPresenter) {
    instance.walletPresenter = walletPresenter;
  }

  /**
   * refreshHost tolerates a null analytics or walletNavigator, but the click handlers and
   * onNewTicketClicked do not.
   */
  public static void injectAnalytics(WalletFragment instance, RailTicketTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectWalletNavigator(WalletFragment instance, TicketsTracker walletNavigator) {
    instance.walletNavigator = walletNavigator;
  }

  public static void injectPreferences(WalletFragment instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  /**
   * Provides the cached wallet JSON and its update time that the fragment shows before a fresh
   * load.
   */
  public static void injectSecureStorage(WalletFragment instance,
      SecureStorageManager secureStorage) {
    instance.secureStorage = secureStorage;
  }

  /**
   * Used only when a buy result asks to switch to the buy tab.
   */
  public static void injectTabController(WalletFragment instance, SearchTabFragment tabController) {
    instance.tabController = tabController;
  }

  public static void injectWalletMapper(WalletFragment instance, DateRangeFormatter walletMapper) {
    instance.walletMapper = walletMapper;
  }
}

/*
 * Static setters that each assign one of the fragment's package-private dependency fields, with no
 * null checks or other logic. startupHelper must be set before the fragment's onCreate. The
 * notifier, preferences and recent-stations presenter must be set before onViewCreated, because
 * those callbacks use them without null checks.
 */
package app.departures;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifier;

import app.disruption.DisruptionView;
import elbelio.ElbeLioView;
import app.analytics.search.SearchAnalyticsView;
import tracking.ScreenViewTracker;

public final class DepartureBoardFragmentInjector {

  public static void setStartupHelper(DepartureBoardFragment instance, ScreenViewTracker startupHelper) {
    instance.startupHelper = startupHelper;
  }

  public static void setBoardPresenter(DepartureBoardFragment instance,
                                       SearchAnalyticsView boardPresenter) {
    // boardPresenter also serves as the fragment's analytics-ready listener.
    instance.boardPresenter = boardPresenter;
  }

  public static void setSearchPresenter(DepartureBoardFragment instance,
                                        DisruptionView searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }

  public static void setPreferences(DepartureBoardFragment instance,
                                    PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  public static void setRecentStationsPresenter(DepartureBoardFragment instance,
                                                ElbeLioView recentStationsPresenter) {
    instance.recentStationsPresenter = recentStationsPresenter;
  }

  public static void setRecentChangedNotifier(DepartureBoardFragment instance,
                                              OnRecentDepartureBoardChangedNotifier recentChangedNotifier) {
    instance.recentChangedNotifier = recentChangedNotifier;
  }
}

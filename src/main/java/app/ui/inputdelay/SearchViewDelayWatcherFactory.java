/*
 * Dagger factory for SearchViewDelayWatcher. Both get() and the static newInstance resolve the
 * Activity provider at call time and wrap the result in a new watcher.
 */
package app.ui.inputdelay;

import android.app.Activity;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchViewDelayWatcherFactory implements Factory<SearchViewDelayWatcher> {
  private final Provider<Activity> activityProvider;

  public SearchViewDelayWatcherFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override public SearchViewDelayWatcher get() {
    return newInstance(activityProvider);
  }

  public static SearchViewDelayWatcherFactory create(Provider<Activity> activityProvider) {
    return new SearchViewDelayWatcherFactory(activityProvider);
  }

  /**
   * Each call builds a distinct watcher, so bindings and pending timers are never shared between
   * callers.
   */
  public static SearchViewDelayWatcher newInstance(Provider<Activity> activityProvider) {
    return new SearchViewDelayWatcher(activityProvider.get());
  }
}

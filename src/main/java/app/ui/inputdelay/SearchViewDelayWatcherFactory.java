package app.ui.inputdelay;

import android.app.Activity;

import factories.DaggerFactory;
import providers.DaggerProvider;

/**
 * Builds a SearchViewDelayWatcher with the activity taken from the provider on each get call.
 */
public final class SearchViewDelayWatcherFactory implements DaggerFactory<SearchViewDelayWatcher> {
  private final DaggerProvider<Activity> activityProvider;

  public SearchViewDelayWatcherFactory(DaggerProvider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override public SearchViewDelayWatcher get() {
    return newInstance(activityProvider);
  }

  public static SearchViewDelayWatcherFactory create(DaggerProvider<Activity> activityProvider) {
    return new SearchViewDelayWatcherFactory(activityProvider);
  }

  public static SearchViewDelayWatcher newInstance(DaggerProvider<Activity> activityProvider) {
    // A new watcher is created on every call, so instances are never shared.
    return new SearchViewDelayWatcher(activityProvider.get());
  }
}

package app.ui.inputdelay;

import android.app.Activity;

import factories.DaggerFactory;
import providers.DaggerProvider;

/**
 * Builds an EditTextDelayWatcher with the activity taken from the provider on each get call.
 */
public final class EditTextDelayWatcherFactory implements DaggerFactory<EditTextDelayWatcher> {
  private final DaggerProvider<Activity> activityProvider;

  public EditTextDelayWatcherFactory(DaggerProvider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public EditTextDelayWatcher get() {
    return newInstance(activityProvider);
  }

  public static EditTextDelayWatcherFactory create(DaggerProvider<Activity> activityProvider) {
    return new EditTextDelayWatcherFactory(activityProvider);
  }

  public static EditTextDelayWatcher newInstance(DaggerProvider<Activity> activityProvider) {
    // A new watcher is created on every call, so instances are never shared.
    return new EditTextDelayWatcher(activityProvider.get());
  }
}

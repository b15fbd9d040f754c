/*
 * Dagger factory for EditTextDelayWatcher. Both get() and the static newInstance resolve the
 * Activity provider at call time and wrap the result in a new watcher. Each call therefore yields
 * a separate instance with its own timer, view and listener fields.
 */
package app.ui.inputdelay;

import android.app.Activity;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EditTextDelayWatcherFactory implements Factory<EditTextDelayWatcher> {
  private final Provider<Activity> activityProvider;

  public EditTextDelayWatcherFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public EditTextDelayWatcher get() {
    return newInstance(activityProvider);
  }

  public static EditTextDelayWatcherFactory create(Provider<Activity> activityProvider) {
    return new EditTextDelayWatcherFactory(activityProvider);
  }

  public static EditTextDelayWatcher newInstance(Provider<Activity> activityProvider) {
    return new EditTextDelayWatcher(activityProvider.get());
  }
}

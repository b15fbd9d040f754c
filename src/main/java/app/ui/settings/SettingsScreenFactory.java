/*
 * Supplies SettingsScreen instances for Dagger from providers of the activity, presenter and
 * preference screen. Each get() pulls fresh values from all three providers and builds a new
 * screen, so the factory holds no screen and caches nothing. The activity provider must yield an
 * AppCompatActivity, because the SettingsScreen constructor casts to that type.
 */
package app.ui.settings;

import android.app.Activity;

import androidx.preference.PreferenceScreen;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.settings.SettingsListener;

public final class SettingsScreenFactory implements Factory<SettingsScreen> {
  private final Provider<Activity> activityProvider;

  private final Provider<SettingsListener> presenterProvider;

  private final Provider<PreferenceScreen> screenProvider;

  public SettingsScreenFactory(
      Provider<Activity> activityProvider,
      Provider<SettingsListener> presenterProvider,
      Provider<PreferenceScreen> screenProvider) {

    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
    this.screenProvider = screenProvider;
  }

  public static SettingsScreenFactory create(Provider<Activity> activityProvider,
      Provider<SettingsListener> presenterProvider,
      Provider<PreferenceScreen> screenProvider) {
    return new SettingsScreenFactory(activityProvider, presenterProvider, screenProvider);
  }

  public static SettingsScreen provideInstance(Provider<Activity> activityProvider,
      Provider<SettingsListener> presenterProvider,
      Provider<PreferenceScreen> screenProvider) {
    // Arguments follow the constructor's order: activity, presenter, then preference screen.
    return new SettingsScreen(activityProvider.get(), presenterProvider.get(), screenProvider.get());
  }

  @Override
  public SettingsScreen get() {
    return provideInstance(activityProvider, presenterProvider, screenProvider);
  }
}

package app.ui.settings;

import android.app.Activity;

import androidx.preference.PreferenceScreen;

import factory.DaggerFactory;
import provider.DaggerProvider;
import app.settings.SettingsListener;

/**
 * Builds a SettingsScreen from three providers. Each get call creates a new screen.
 */
public final class SettingsScreenFactory implements DaggerFactory<SettingsScreen> {
  private final DaggerProvider<Activity> activityProvider;

  private final DaggerProvider<SettingsListener> presenterProvider;

  private final DaggerProvider<PreferenceScreen> screenProvider;

  public SettingsScreenFactory(
      DaggerProvider<Activity> activityProvider,
      DaggerProvider<SettingsListener> presenterProvider,
      DaggerProvider<PreferenceScreen> screenProvider) {

    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
    this.screenProvider = screenProvider;
  }

  public static SettingsScreenFactory create(DaggerProvider<Activity> activityProvider,
      DaggerProvider<SettingsListener> presenterProvider,
      DaggerProvider<PreferenceScreen> screenProvider) {
    return new SettingsScreenFactory(activityProvider, presenterProvider, screenProvider);
  }

  /**
   * Values are fetched at call time. The activity must be an AppCompatActivity or the
   * SettingsScreen constructor throws.
   */
  public static SettingsScreen provideInstance(DaggerProvider<Activity> activityProvider,
      DaggerProvider<SettingsListener> presenterProvider,
      DaggerProvider<PreferenceScreen> screenProvider) {
    return new SettingsScreen(activityProvider.get(), presenterProvider.get(), screenProvider.get());
  }

  /**
   * Returns a new SettingsScreen on every call; any sharing is left to the providers.
   */
  @Override
  public SettingsScreen get() {
    return provideInstance(activityProvider, presenterProvider, screenProvider);
  }
}

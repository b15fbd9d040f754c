/*
 * Dagger factory supplying SettingsView through PreferenceModule.provideAboutNavigator. get()
 * resolves a SettingsScreen from its provider, hands it to the module, and checks the result is
 * not null. The static provideAboutNavigator lets callers that already hold a SettingsScreen skip
 * the provider.
 */
package app.preferences.di;

import app.ui.settings.SettingsScreen;
import app.ui.settings.SettingsView;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModuleProvideAboutNavigatorFactory implements Factory<SettingsView> {
  private final PreferenceModule module;

  private final Provider<SettingsScreen> screenProvider;

  public PreferenceModuleProvideAboutNavigatorFactory(PreferenceModule module,
      Provider<SettingsScreen> screenProvider) {
    this.module = module;
    this.screenProvider = screenProvider;
  }

  @Override
  public SettingsView get() {
    return newInstance(module, screenProvider);
  }

  public static PreferenceModuleProvideAboutNavigatorFactory create(PreferenceModule module,
      Provider<SettingsScreen> screenProvider) {
    return new PreferenceModuleProvideAboutNavigatorFactory(module, screenProvider);
  }

  public static SettingsView newInstance(PreferenceModule module,
      Provider<SettingsScreen> screenProvider) {
    // The screen provider is read on every call, so repeat calls depend on that provider's
    // scoping.
    return provideAboutNavigator(module, screenProvider.get());
  }

  public static SettingsView provideAboutNavigator(PreferenceModule module,
      SettingsScreen settingsScreen) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideAboutNavigator(settingsScreen),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

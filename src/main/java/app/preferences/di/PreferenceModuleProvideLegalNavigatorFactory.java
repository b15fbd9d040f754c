/*
 * Dagger factory that exposes a SettingsPresenter as SettingsActions through
 * PreferenceModule.provideLegalNavigator. get() calls newInstance, which resolves the presenter
 * from its provider and passes it to the module, which returns it unchanged under the interface
 * type. The static provideLegalNavigator does the same for a presenter the caller already holds.
 */
package app.preferences.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import settings.SettingsActions;
import settings.SettingsPresenter;

public final class PreferenceModuleProvideLegalNavigatorFactory implements Factory<SettingsActions> {
  private final PreferenceModule module;

  private final Provider<SettingsPresenter> presenterProvider;

  public PreferenceModuleProvideLegalNavigatorFactory(PreferenceModule module,
      Provider<SettingsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SettingsActions get() {
    return newInstance(module, presenterProvider);
  }

  public static PreferenceModuleProvideLegalNavigatorFactory create(PreferenceModule module,
      Provider<SettingsPresenter> presenterProvider) {
    return new PreferenceModuleProvideLegalNavigatorFactory(module, presenterProvider);
  }

  public static SettingsActions newInstance(PreferenceModule module,
      Provider<SettingsPresenter> presenterProvider) {
    // The presenter provider is resolved once per call, right before the module binding runs.
    return provideLegalNavigator(module, presenterProvider.get());
  }

  public static SettingsActions provideLegalNavigator(PreferenceModule module,
      SettingsPresenter settingsPresenter) {
    // A null from the module throws NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(
        module.provideLegalNavigator(settingsPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

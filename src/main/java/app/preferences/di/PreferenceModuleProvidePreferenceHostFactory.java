/*
 * Dagger factory supplying the module's SettingsFragment as a SettingsListener. get() goes through
 * newInstance to providePreferenceHost, which reads the module's fragment on each call and rejects
 * null. Classes injected with SettingsListener therefore call back into that same fragment.
 */
package app.preferences.di;

import app.settings.SettingsListener;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class PreferenceModuleProvidePreferenceHostFactory implements Factory<SettingsListener> {
  private final PreferenceModule module;

  public PreferenceModuleProvidePreferenceHostFactory(PreferenceModule module) {
    this.module = module;
  }

  @Override
  public SettingsListener get() {
    return newInstance(module);
  }

  public static PreferenceModuleProvidePreferenceHostFactory create(PreferenceModule module) {
    return new PreferenceModuleProvidePreferenceHostFactory(module);
  }

  public static SettingsListener newInstance(PreferenceModule module) {
    return providePreferenceHost(module);
  }

  public static SettingsListener providePreferenceHost(PreferenceModule module) {
    // A module built with a null fragment fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.providePreferenceHost(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

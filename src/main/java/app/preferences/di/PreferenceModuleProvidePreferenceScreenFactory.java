/*
 * Dagger factory supplying the PreferenceScreen of the module's fragment. get() goes through
 * newInstance to providePreferenceScreen, which asks the fragment on every call and rejects null.
 * The screen is read at injection time, so injection order matters.
 */
package app.preferences.di;

import androidx.preference.PreferenceScreen;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class PreferenceModuleProvidePreferenceScreenFactory implements Factory<PreferenceScreen> {
  private final PreferenceModule module;

  public PreferenceModuleProvidePreferenceScreenFactory(PreferenceModule module) {
    this.module = module;
  }

  @Override
  public PreferenceScreen get() {
    return newInstance(module);
  }

  public static PreferenceModuleProvidePreferenceScreenFactory create(PreferenceModule module) {
    return new PreferenceModuleProvidePreferenceScreenFactory(module);
  }

  public static PreferenceScreen newInstance(PreferenceModule module) {
    return providePreferenceScreen(module);
  }

  public static PreferenceScreen providePreferenceScreen(PreferenceModule module) {
    // A null screen from the fragment fails here with NullPointerException carrying this message,
    // instead of reaching the injected class.
    return Preconditions.checkNotNull(
        module.providePreferenceScreen(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

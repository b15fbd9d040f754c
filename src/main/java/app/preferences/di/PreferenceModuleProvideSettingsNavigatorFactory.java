/*
 * Dagger factory that exposes a FeedbackNavigatorImpl as FeedbackNavigator through
 * PreferenceModule.provideSettingsNavigator. get() calls newInstance, which resolves the
 * implementation from its provider and gives it to the module. The module returns it unchanged
 * under the interface type. The static provideSettingsNavigator does this for an instance the
 * caller already holds, and both paths end in the same null check.
 */
package app.preferences.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import feedback2.FeedbackNavigator;
import feedback2.FeedbackNavigatorImpl;

public final class PreferenceModuleProvideSettingsNavigatorFactory implements Factory<FeedbackNavigator> {
  private final PreferenceModule module;

  private final Provider<FeedbackNavigatorImpl> settingsNavigatorImplProvider;

  public PreferenceModuleProvideSettingsNavigatorFactory(PreferenceModule module,
      Provider<FeedbackNavigatorImpl> settingsNavigatorImplProvider) {
    this.module = module;
    this.settingsNavigatorImplProvider = settingsNavigatorImplProvider;
  }

  @Override
  public FeedbackNavigator get() {
    return newInstance(module, settingsNavigatorImplProvider);
  }

  public static PreferenceModuleProvideSettingsNavigatorFactory create(PreferenceModule module,
      Provider<FeedbackNavigatorImpl> settingsNavigatorImplProvider) {
    return new PreferenceModuleProvideSettingsNavigatorFactory(module, settingsNavigatorImplProvider);
  }

  public static FeedbackNavigator newInstance(PreferenceModule module,
      Provider<FeedbackNavigatorImpl> settingsNavigatorImplProvider) {
    // The implementation provider is read on every call, so instance sharing depends on that
    // provider's scoping.
    return provideSettingsNavigator(module, settingsNavigatorImplProvider.get());
  }

  public static FeedbackNavigator provideSettingsNavigator(PreferenceModule module,
      FeedbackNavigatorImpl settingsNavigatorImpl) {
    // A null from the module throws NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(
        module.provideSettingsNavigator(settingsNavigatorImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

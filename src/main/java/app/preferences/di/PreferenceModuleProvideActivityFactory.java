/*
 * Dagger factory supplying the Activity from PreferenceModule. get() goes through newInstance to
 * provideActivity, which asks the module on every call and rejects null. The Activity is therefore
 * fetched from the fragment at injection time, not when the factory is built.
 */
package app.preferences.di;

import android.app.Activity;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class PreferenceModuleProvideActivityFactory implements Factory<Activity> {
  private final PreferenceModule module;

  public PreferenceModuleProvideActivityFactory(PreferenceModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return newInstance(module);
  }

  public static PreferenceModuleProvideActivityFactory create(PreferenceModule module) {
    return new PreferenceModuleProvideActivityFactory(module);
  }

  public static Activity newInstance(PreferenceModule module) {
    return provideActivity(module);
  }

  public static Activity provideActivity(PreferenceModule module) {
    // A detached fragment yields null here, which throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

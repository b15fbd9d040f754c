/*
 * Dagger factory supplying the Context from PreferenceModule. get() goes through newInstance to
 * provideContext, which asks the module on every call and rejects null. The Context is therefore
 * read from the fragment at injection time, not when the factory is built.
 */
package app.preferences.di;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class PreferenceModuleProvideContextFactory implements Factory<Context> {
  private final PreferenceModule module;

  public PreferenceModuleProvideContextFactory(PreferenceModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return newInstance(module);
  }

  public static PreferenceModuleProvideContextFactory create(PreferenceModule module) {
    return new PreferenceModuleProvideContextFactory(module);
  }

  public static Context newInstance(PreferenceModule module) {
    return provideContext(module);
  }

  public static Context provideContext(PreferenceModule module) {
    // A detached fragment yields null here, which throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Gives Dagger the Activity that hosts the module's fragment by calling InfoModule.provideActivity
 * on every get(). It has no other dependencies, so it needs only the module. A null activity, as
 * from an unattached fragment, ends in NullPointerException.
 */
package info.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityFactory implements Factory<Activity> {
  private final InfoModule module;

  public ProvideActivityFactory(InfoModule module) {
    this.module = module;
  }

  public static ProvideActivityFactory create(InfoModule module) {
    return new ProvideActivityFactory(module);
  }

  public static Activity proxyProvideActivity(InfoModule instance) {
    return provideActivity(instance);
  }

  public static Activity provideActivity(InfoModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Activity get() {
    return proxyProvideActivity(module);
  }
}

/*
 * Dagger factory that yields the host fragment's activity through ActivityModule on each get,
 * reading it fresh every time rather than caching it.
 */
package app.di.activity2;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {
  private final ActivityModule module;
  public ActivityProvider(ActivityModule module) {
    this.module = module;
  }
  public static ActivityProvider create(ActivityModule module) {
    return new ActivityProvider(module);
  }
  public static Activity proxyActivity(ActivityModule instance) {
    return provideActivity(instance);
  }
  public static Activity provideActivity(ActivityModule module) {
    // Throws NullPointerException with this message when the fragment has no activity, for example
    // before attach or after detach.
    return Preconditions.checkNotNull(module.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
  @Override
  public Activity get() {
    return proxyActivity(module);
  }
}

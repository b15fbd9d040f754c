/*
 * Dagger factory that returns the activity of HostModule's GarteRexFragment on each get, reading
 * it fresh from the fragment every time.
 */
package app.di.ticketing;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {
  private final HostModule module;
  public ActivityProvider(HostModule module) {
    this.module = module;
  }
  public static ActivityProvider create(HostModule module) {
    return new ActivityProvider(module);
  }
  public static Activity proxyActivity(HostModule instance) {
    return provideActivity(instance);
  }
  public static Activity provideActivity(HostModule module) {
    // Fails with NullPointerException and this message whenever the fragment is not attached to an
    // activity.
    return Preconditions.checkNotNull(module.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
  @Override
  public Activity get() {
    return proxyActivity(module);
  }
}

/*
 * Dagger factory that supplies the host fragment's Activity. It asks FragmentModule.activity()
 * again on every get(), so the result follows the fragment's current attachment.
 */
package app.di.fragment5;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {
  private final FragmentModule module;

  public ActivityProvider(FragmentModule module) {
    this.module = module;
  }

  public static ActivityProvider create(FragmentModule fragmentModule) {
    return new ActivityProvider(fragmentModule);
  }

  public static Activity provideInstance(FragmentModule fragmentModule) {
    return provide(fragmentModule);
  }

  public static Activity provide(FragmentModule fragmentModule) {
    // getActivity() returns null while the fragment is detached, so a request made then throws a
    // NullPointerException here.
    return Preconditions.checkNotNull(fragmentModule.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Activity get() {
    return provideInstance(module);
  }
}

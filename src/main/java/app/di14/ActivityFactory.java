/*
 * Supplies the host Activity of the fragment held by a FragmentModule, asking the module afresh on
 * each get() and refusing to return null.
 */
package app.di14;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public ActivityFactory(FragmentModule module) {
    this.module = module;
  }

  public static ActivityFactory create(FragmentModule module) {
    return new ActivityFactory(module);
  }

  public static Activity provideInstance(FragmentModule instance) {
    return proxyProvideActivity(instance);
  }

  public static Activity proxyProvideActivity(FragmentModule instance) {
    // Preconditions throws NullPointerException with this message when the module returns null,
    // which happens when the fragment is not attached to an activity.
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public Activity get() {
    return provideInstance(module);
  }
}

/*
 * Dagger factory that hands out the Activity of the fragment held by ViewModule. get() goes
 * through the static proxy to provideActivity, which reads the activity from the fragment at call
 * time rather than caching it.
 */
package di.favourites;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityFactory implements Factory<Activity> {
  private final ViewModule module;

  public ProvideActivityFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return proxyProvideActivity(module);
  }

  public static ProvideActivityFactory create(ViewModule module) {
    return new ProvideActivityFactory(module);
  }

  public static Activity proxyProvideActivity(ViewModule instance) {
    return provideActivity(instance);
  }

  public static Activity provideActivity(ViewModule instance) {
    // If ViewModule returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of passing null on to the caller.
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

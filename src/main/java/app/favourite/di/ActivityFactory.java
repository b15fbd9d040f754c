/*
 * Dagger factory that supplies the Activity of the fragment held by FavouriteModule, reading it
 * again through getActivity on every get.
 */
package app.favourite.di;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final FavouriteModule module;

  public ActivityFactory(FavouriteModule module) {
    this.module = module;
  }

  public static ActivityFactory create(FavouriteModule module) {
    return new ActivityFactory(module);
  }

  public static Activity proxyProvide(FavouriteModule instance) {
    return provide(instance);
  }

  public static Activity provide(FavouriteModule instance) {
    // Fragment.getActivity returns null while the fragment is detached, so requesting this value
    // at that time throws a NullPointerException.
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Activity get() {
    return proxyProvide(module);
  }
}

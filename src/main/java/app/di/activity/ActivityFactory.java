/*
 * Supplies the fragment's activity through get(), provideInstance and provideNonNull in turn, with
 * nothing kept between calls.
 */
package app.di.activity;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * This factory creates instances of {@link Activity} by invoking the {@link ActivityModule#provideActivity()} method.
 */
public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideInstance(module);
  }

  public static Activity provideInstance(ActivityModule module) {
    return provideNonNull(module);
  }

  public static Activity provideNonNull(ActivityModule module) {
    // The module reads the activity from its fragment, so before the fragment is attached this is
    // null and checkNotNull throws NullPointerException with this message.
    return checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityFactory create(ActivityModule module) {
    return new ActivityFactory(module);
  }
}

/*
 * Supplies the fragment's parent as a DisruptionView through get(), provideInstance and
 * provideNonNull, reading it from the module on each call.
 */
package app.di.activity;

import static dagger.internal.Preconditions.checkNotNull;

import app.disruption.DisruptionView;
import dagger.internal.Factory;

/**
 * This factory creates instances of {@link DisruptionView} by invoking the {@link ActivityModule#provideParentCallbacks()} method.
 */
public final class ParentCallbacksFactory implements Factory<DisruptionView> {
  private final ActivityModule module;

  public ParentCallbacksFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public DisruptionView get() {
    return provideInstance(module);
  }

  public static DisruptionView provideInstance(ActivityModule module) {
    return provideNonNull(module);
  }

  public static DisruptionView provideNonNull(ActivityModule module) {
    // A fragment without a parent makes the module return null, and checkNotNull then throws
    // NullPointerException with this message; a parent of another type fails earlier with
    // ClassCastException.
    return checkNotNull(module.provideParentCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ParentCallbacksFactory create(ActivityModule module) {
    return new ParentCallbacksFactory(module);
  }
}

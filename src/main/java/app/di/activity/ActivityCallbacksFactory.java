/*
 * Supplies the host activity typed as an OptionsView: get() goes through provideInstance to
 * provideNonNull, which asks the module and rejects a null result. Nothing is cached, so each
 * get() reads the module again.
 */
package app.di.activity;

import static dagger.internal.Preconditions.checkNotNull;

import filter.OptionsView;
import dagger.internal.Factory;

/**
 * This factory creates instances of {@link OptionsView} by invoking the {@link ActivityModule#provideActivityCallbacks()} method.
 */
public final class ActivityCallbacksFactory implements Factory<OptionsView> {
  /**
   * The only state; every get() delegates to this module.
   */
  private final ActivityModule module;

  public ActivityCallbacksFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public OptionsView get() {
    return provideInstance(module);
  }

  public static OptionsView provideInstance(ActivityModule module) {
    return provideNonNull(module);
  }

  public static OptionsView provideNonNull(ActivityModule module) {
    // checkNotNull throws NullPointerException with this message if the module returns null; the
    // module's cast throws ClassCastException first when the activity does not implement
    // OptionsView.
    return checkNotNull(module.provideActivityCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityCallbacksFactory create(ActivityModule module) {
    return new ActivityCallbacksFactory(module);
  }
}

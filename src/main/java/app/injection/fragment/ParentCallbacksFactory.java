/*
 * Supplies EvvaRoListener by calling FragmentModule.provideParentCallbacks on each get(), which
 * casts the dashboard fragment's current parent fragment.
 */
package app.injection.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import journey.results2.EvvaRoListener;

/**
 * Supplies the parent fragment as EvvaRoListener on each call.
 */
public final class ParentCallbacksFactory implements Factory<EvvaRoListener> {
  private final FragmentModule module;

  public ParentCallbacksFactory(FragmentModule module) {
    this.module = module;
  }

  public static ParentCallbacksFactory create(FragmentModule module) {
    return new ParentCallbacksFactory(module);
  }

  public static EvvaRoListener provideInstance(FragmentModule module) {
    return provideNonNull(module);
  }

  public static EvvaRoListener provideNonNull(FragmentModule module) {
    // The parent is read at call time, so the result follows whatever parent the fragment has at
    // that moment. When the fragment has no parent fragment, the null is rejected here.
    return Preconditions.checkNotNull(module.provideParentCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EvvaRoListener get() {
    return provideInstance(module);
  }
}

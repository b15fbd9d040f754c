/*
 * Dagger factory that supplies the host's parent fragment as an EvvaRoListener through
 * FragmentModule.parentCallbacks(), looking it up again on every request.
 */
package app.di.fragment5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import journey.results2.EvvaRoListener;

/**
 * Supplies the parent fragment as EvvaRoListener, resolved when get() is called.
 */
public final class ParentCallbacksProvider implements Factory<EvvaRoListener> {
  private final FragmentModule module;

  public ParentCallbacksProvider(FragmentModule module) {
    this.module = module;
  }

  public static ParentCallbacksProvider create(FragmentModule fragmentModule) {
    return new ParentCallbacksProvider(fragmentModule);
  }

  public static EvvaRoListener provideInstance(FragmentModule fragmentModule) {
    return provide(fragmentModule);
  }

  public static EvvaRoListener provide(FragmentModule fragmentModule) {
    // A host with no parent fragment gives null, which checkNotNull turns into a
    // NullPointerException with this message. A parent of the wrong type has already thrown a
    // ClassCastException inside parentCallbacks().
    return Preconditions.checkNotNull(fragmentModule.parentCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EvvaRoListener get() {
    return provideInstance(module);
  }
}

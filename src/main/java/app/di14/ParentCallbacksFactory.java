/*
 * Supplies the fragment's parent fragment as the DisruptionView callback target, asking the module
 * on every get().
 */
package app.di14;

import app.disruption.DisruptionView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParentCallbacksFactory implements Factory<DisruptionView> {
  private final FragmentModule module;

  public ParentCallbacksFactory(FragmentModule module) {
    this.module = module;
  }

  public static ParentCallbacksFactory create(FragmentModule module) {
    return new ParentCallbacksFactory(module);
  }

  public static DisruptionView provideInstance(FragmentModule instance) {
    return proxyProvideParentCallbacks(instance);
  }

  public static DisruptionView proxyProvideParentCallbacks(FragmentModule instance) {
    // Fails with NullPointerException when the fragment has no parent fragment; a parent of the
    // wrong type fails earlier, with ClassCastException inside the module.
    return Preconditions.checkNotNull(instance.getParentCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public DisruptionView get() {
    return provideInstance(module);
  }
}

/*
 * Supplies a Context for the fragment held by a FragmentModule, which is its host activity, and
 * fails rather than return null.
 */
package app.di14;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final FragmentModule module;

  public ContextFactory(FragmentModule module) {
    this.module = module;
  }

  public static ContextFactory create(FragmentModule module) {
    return new ContextFactory(module);
  }

  public static Context provideInstance(FragmentModule instance) {
    return proxyProvideContext(instance);
  }

  public static Context proxyProvideContext(FragmentModule instance) {
    // The module's getContext returns the fragment's activity, so this throws NullPointerException
    // whenever the fragment has no activity attached.
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public Context get() {
    return provideInstance(module);
  }
}

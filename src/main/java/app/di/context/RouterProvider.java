/*
 * Factory that returns the ContextModule's host fragment typed as FragmentStackFragment, checking
 * it against null on each get().
 */
package app.di.context;

import app.ui.FragmentStackFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterProvider implements Factory<FragmentStackFragment> {
  private final ContextModule module;

  public RouterProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public FragmentStackFragment get() {
    return provideRouter(module);
  }

  public static RouterProvider create(ContextModule module) {
    return new RouterProvider(module);
  }

  public static FragmentStackFragment provideRouter(ContextModule instance) {
    return proxyGetRouter(instance);
  }

  public static FragmentStackFragment proxyGetRouter(ContextModule instance) {
    // A module constructed with a null host fails only here, with a NullPointerException, and not
    // when the module is built.
    return Preconditions.checkNotNull(instance.getRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

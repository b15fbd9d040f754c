/*
 * Factory that yields the Context held by a ContextModule. Each get() asks the module again
 * without caching, and a null result throws a NullPointerException with the given message.
 */
package app.di.context;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
  private final ContextModule module;

  public ContextProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextProvider create(ContextModule module) {
    return new ContextProvider(module);
  }

  public static Context provideContext(ContextModule instance) {
    return proxyGetContext(instance);
  }

  public static Context proxyGetContext(ContextModule instance) {
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

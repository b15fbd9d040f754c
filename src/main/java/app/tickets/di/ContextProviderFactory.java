/*
 * Supplies an Android Context for Dagger by passing straight through to
 * RailTicketsModule.provideContext on every get() call.
 */
package app.tickets.di;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextProviderFactory implements Factory<Context> {
  private final RailTicketsModule module;

  public ContextProviderFactory(RailTicketsModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provide(module);
  }

  public static ContextProviderFactory create(RailTicketsModule module) {
    return new ContextProviderFactory(module);
  }

  public static Context provide(RailTicketsModule instance) {
    return provideContext(instance);
  }

  /**
   * Unlike the other module factories here, the result is returned without a null check, so a null
   * Context from the module reaches the caller as is.
   */
  public static Context provideContext(RailTicketsModule instance) {
    return instance.provideContext();
  }
}

/*
 * Supplies a SelvoDorListener for Dagger from RailTicketsModule.provideTicketsParentController,
 * which takes no arguments. get(), provide and provideNonNull form one chain, and the last wraps
 * the module call in Preconditions.checkNotNull, so a null result fails with NullPointerException
 * instead of reaching the injected class.
 */
package app.tickets.di;

import app.britebex.SelvoDorListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigProviderFactory implements Factory<SelvoDorListener> {
  private final RailTicketsModule module;

  public ConfigProviderFactory(RailTicketsModule module) {
    this.module = module;
  }

  @Override
  public SelvoDorListener get() {
    return provide(module);
  }

  public static ConfigProviderFactory create(RailTicketsModule module) {
    return new ConfigProviderFactory(module);
  }

  public static SelvoDorListener provide(RailTicketsModule instance) {
    return provideNonNull(instance);
  }

  public static SelvoDorListener provideNonNull(RailTicketsModule instance) {
    return Preconditions.checkNotNull(instance.provideTicketsParentController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Lets Dagger obtain a JourneySearchListener from RailTicketsModule with no other inputs. Each
 * get() calls the module again through the static provide, and provideNonNull throws
 * NullPointerException with the standard message if the module returns null.
 */
package app.tickets.di;

import app.basket.JourneySearchListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the journey search listener from the module's provideJourneySearchListener.
 */
public final class ModuleProviderFactory implements Factory<JourneySearchListener> {
  /**
   * Held for the factory's whole lifetime, and every get() call goes to this same module.
   */
  private final RailTicketsModule module;

  public ModuleProviderFactory(RailTicketsModule module) {
    this.module = module;
  }

  @Override
  public JourneySearchListener get() {
    return provide(module);
  }

  public static ModuleProviderFactory create(RailTicketsModule module) {
    return new ModuleProviderFactory(module);
  }

  public static JourneySearchListener provide(RailTicketsModule instance) {
    return provideNonNull(instance);
  }

  public static JourneySearchListener provideNonNull(RailTicketsModule instance) {
    return Preconditions.checkNotNull(instance.provideJourneySearchListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

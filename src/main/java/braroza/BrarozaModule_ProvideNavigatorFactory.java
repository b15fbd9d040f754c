/*
 * Wraps BrarozaModule.provideNavigator as a factory that returns the module's activity as the
 * view, with a null check.
 */
package braroza;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.view.BrarozaView;

/**
 * Gives the module's activity as the BrarozaView; every get() returns that same activity.
 */
public final class BrarozaModule_ProvideNavigatorFactory implements Factory<BrarozaView> {
  private final BrarozaModule module;

  public BrarozaModule_ProvideNavigatorFactory(BrarozaModule module) {
    this.module = module;
  }

  public static BrarozaModule_ProvideNavigatorFactory create(BrarozaModule module) {
    return new BrarozaModule_ProvideNavigatorFactory(module);
  }

  /**
   * Delegates to provideNavigator, with no provider of its own.
   */
  public static BrarozaView provideInstance(BrarozaModule module) {
    return provideNavigator(module);
  }

  /**
   * The activity comes from the module's constructor, so this fails if that activity was null.
   */
  public static BrarozaView provideNavigator(BrarozaModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BrarozaView get() {
    return provideInstance(module);
  }
}

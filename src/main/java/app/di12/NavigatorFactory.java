package app.di12;

import app.analytics.rail.RailTicketTracker;
import app.analytics.rail.RailTicketTrackerImpl;
import d10.d_2;
import d10.g_2;
import f20.a_2;

/**
 * Hands out RailTicketTracker by passing through the implementation from the supplied provider.
 */
public final class NavigatorFactory implements d_2<RailTicketTracker> {
  private final FragmentModule module;

  private final a_2<RailTicketTrackerImpl> navigatorArgsProvider;

  public NavigatorFactory(FragmentModule module,
      a_2<RailTicketTrackerImpl> navigatorArgsProvider) {
    this.module = module;
    this.navigatorArgsProvider = navigatorArgsProvider;
  }

  @Override
  public RailTicketTracker get() {
    return provide(module, navigatorArgsProvider);
  }

  public static NavigatorFactory create(FragmentModule module,
      a_2<RailTicketTrackerImpl> navigatorArgsProvider) {
    return new NavigatorFactory(module, navigatorArgsProvider);
  }

  /**
   * Calls the provider once per get(), so instance lifetime depends on that provider's scoping.
   */
  public static RailTicketTracker provide(FragmentModule instance,
      a_2<RailTicketTrackerImpl> navigatorArgsProvider) {
    return provideNonNull(instance, navigatorArgsProvider.get());
  }

  /**
   * The module just returns its argument unchanged, so the check fails only when the provider
   * itself yields null.
   */
  public static RailTicketTracker provideNonNull(FragmentModule instance,
      RailTicketTrackerImpl presentationModel) {
    return g_2.c(instance.provideNavigator(presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

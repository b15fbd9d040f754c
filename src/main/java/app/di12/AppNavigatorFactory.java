package app.di12;

import app.analytics.rail.RailTicketTracker;
import app.analytics.rail.RailTicketTrackerImpl;
import d10.d_2;
import d10.g_2;
import f20.a_2;

/**
 * Hands out RailTicketTracker through AppModule.provideWalletAnalytics, using the implementation
 * from the supplied provider.
 */
public final class AppNavigatorFactory implements d_2<RailTicketTracker> {
  private final AppModule module;

  private final a_2<RailTicketTrackerImpl> navigatorArgsProvider;

  public AppNavigatorFactory(AppModule module,
      a_2<RailTicketTrackerImpl> navigatorArgsProvider) {
    this.module = module;
    this.navigatorArgsProvider = navigatorArgsProvider;
  }

  @Override
  public RailTicketTracker get() {
    return provide(module, navigatorArgsProvider);
  }

  public static AppNavigatorFactory create(AppModule module,
      a_2<RailTicketTrackerImpl> navigatorArgsProvider) {
    return new AppNavigatorFactory(module, navigatorArgsProvider);
  }

  /**
   * Gets one implementation per call, so reuse depends on how the provider is scoped.
   */
  public static RailTicketTracker provide(AppModule instance,
      a_2<RailTicketTrackerImpl> navigatorArgsProvider) {
    return provideNonNull(instance, navigatorArgsProvider.get());
  }

  /**
   * The null check applies to whatever the module returns, not to the argument it was given.
   */
  public static RailTicketTracker provideNonNull(AppModule instance,
      RailTicketTrackerImpl presentationModel) {
    return g_2.c(instance.provideWalletAnalytics(presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a RailTicketTracker through AppModule.provideWalletAnalytics, feeding it a
 * RailTicketTrackerImpl fetched from the injected provider. get() delegates to the static provide,
 * which resolves the provider on each call before invoking the module, and provideNonNull rejects
 * a null result. The static methods can be called without building a factory instance.
 */
package app.di12;

import app.analytics.rail.RailTicketTracker;
import app.analytics.rail.RailTicketTrackerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppNavigatorFactory implements Factory<RailTicketTracker> {
  private final AppModule module;

  private final Provider<RailTicketTrackerImpl> navigatorArgsProvider;

  public AppNavigatorFactory(AppModule module,
      Provider<RailTicketTrackerImpl> navigatorArgsProvider) {
    this.module = module;
    this.navigatorArgsProvider = navigatorArgsProvider;
  }

  @Override
  public RailTicketTracker get() {
    return provide(module, navigatorArgsProvider);
  }

  public static AppNavigatorFactory create(AppModule module,
      Provider<RailTicketTrackerImpl> navigatorArgsProvider) {
    return new AppNavigatorFactory(module, navigatorArgsProvider);
  }

  public static RailTicketTracker provide(AppModule instance,
      Provider<RailTicketTrackerImpl> navigatorArgsProvider) {
    return provideNonNull(instance, navigatorArgsProvider.get());
  }

  public static RailTicketTracker provideNonNull(AppModule instance,
      RailTicketTrackerImpl presentationModel) {
    // Fails with NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideWalletAnalytics(presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

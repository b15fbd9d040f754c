/*
 * Supplies a TicketsTracker by resolving a TicketsTrackerImpl from the injected provider and
 * passing it to AppModule.provideWalletApptentiveTracking. Each call to get() or the static
 * provide resolves the provider afresh; this class keeps no result, and provideNonNull adds the
 * null check on what the module returns.
 */
package app.di12;

import app.tickets.tracking.TicketsTracker;
import app.tickets.tracking.TicketsTrackerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppPresenterFactory implements Factory<TicketsTracker> {
  private final AppModule module;

  private final Provider<TicketsTrackerImpl> presenterArgsProvider;

  public AppPresenterFactory(AppModule module,
      Provider<TicketsTrackerImpl> presenterArgsProvider) {
    this.module = module;
    this.presenterArgsProvider = presenterArgsProvider;
  }

  @Override
  public TicketsTracker get() {
    return provide(module, presenterArgsProvider);
  }

  public static AppPresenterFactory create(AppModule module,
      Provider<TicketsTrackerImpl> presenterArgsProvider) {
    return new AppPresenterFactory(module, presenterArgsProvider);
  }

  public static TicketsTracker provide(AppModule instance,
      Provider<TicketsTrackerImpl> presenterArgsProvider) {
    // The provider is resolved before the module method runs, so any failure inside the provider
    // surfaces first.
    return provideNonNull(instance, presenterArgsProvider.get());
  }

  public static TicketsTracker provideNonNull(AppModule instance,
      TicketsTrackerImpl presentationModel) {
    return Preconditions.checkNotNull(instance.provideWalletApptentiveTracking(presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

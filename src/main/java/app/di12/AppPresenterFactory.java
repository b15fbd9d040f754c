package app.di12;

import app.tickets.tracking.TicketsTracker;
import app.tickets.tracking.TicketsTrackerImpl;
import d10.d_2;
import d10.g_2;
import f20.a_2;

/**
 * Hands out TicketsTracker through AppModule.provideWalletApptentiveTracking, using the
 * implementation from the supplied provider.
 */
public final class AppPresenterFactory implements d_2<TicketsTracker> {
  private final AppModule module;

  private final a_2<TicketsTrackerImpl> presenterArgsProvider;

  public AppPresenterFactory(AppModule module,
      a_2<TicketsTrackerImpl> presenterArgsProvider) {
    this.module = module;
    this.presenterArgsProvider = presenterArgsProvider;
  }

  @Override
  public TicketsTracker get() {
    return provide(module, presenterArgsProvider);
  }

  public static AppPresenterFactory create(AppModule module,
      a_2<TicketsTrackerImpl> presenterArgsProvider) {
    return new AppPresenterFactory(module, presenterArgsProvider);
  }

  /**
   * Calls the provider once per get(), so sharing depends on that provider.
   */
  public static TicketsTracker provide(AppModule instance,
      a_2<TicketsTrackerImpl> presenterArgsProvider) {
    return provideNonNull(instance, presenterArgsProvider.get());
  }

  /**
   * The null check guards the module's result, whatever the module does with the argument.
   */
  public static TicketsTracker provideNonNull(AppModule instance,
      TicketsTrackerImpl presentationModel) {
    return g_2.c(instance.provideWalletApptentiveTracking(presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

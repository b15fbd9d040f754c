package app.di12;

import app.tickets.tracking.TicketsTracker;
import app.tickets.tracking.TicketsTrackerImpl;
import d10.d_2;
import d10.g_2;
import f20.a_2;

/**
 * Hands out TicketsTracker by passing through TicketsTrackerImpl from the supplied provider.
 */
public final class PresenterFactory implements d_2<TicketsTracker> {
  private final FragmentModule module;

  private final a_2<TicketsTrackerImpl> presenterArgsProvider;

  public PresenterFactory(FragmentModule module,
      a_2<TicketsTrackerImpl> presenterArgsProvider) {
    this.module = module;
    this.presenterArgsProvider = presenterArgsProvider;
  }

  @Override
  public TicketsTracker get() {
    return provide(module, presenterArgsProvider);
  }

  public static PresenterFactory create(FragmentModule module,
      a_2<TicketsTrackerImpl> presenterArgsProvider) {
    return new PresenterFactory(module, presenterArgsProvider);
  }

  /**
   * Takes one implementation per call. Instances are shared only if the provider caches them.
   */
  public static TicketsTracker provide(FragmentModule instance,
      a_2<TicketsTrackerImpl> presenterArgsProvider) {
    return provideNonNull(instance, presenterArgsProvider.get());
  }

  /**
   * The module returns its argument unchanged, so this check catches a null from the provider.
   */
  public static TicketsTracker provideNonNull(FragmentModule instance,
      TicketsTrackerImpl presentationModel) {
    return g_2.c(instance.providePresenter(presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

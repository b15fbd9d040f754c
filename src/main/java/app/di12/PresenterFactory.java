/*
 * Supplies a TicketsTracker by resolving a TicketsTrackerImpl from its provider and passing it to
 * FragmentModule.providePresenter, which returns it unchanged as the interface. get() forwards its
 * fields to the static provide, which resolves the provider on each call; provideNonNull performs
 * the module call and the null check.
 */
package app.di12;

import app.tickets.tracking.TicketsTracker;
import app.tickets.tracking.TicketsTrackerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<TicketsTracker> {
  private final FragmentModule module;

  private final Provider<TicketsTrackerImpl> presenterArgsProvider;

  public PresenterFactory(FragmentModule module,
      Provider<TicketsTrackerImpl> presenterArgsProvider) {
    this.module = module;
    this.presenterArgsProvider = presenterArgsProvider;
  }

  @Override
  public TicketsTracker get() {
    return provide(module, presenterArgsProvider);
  }

  public static PresenterFactory create(FragmentModule module,
      Provider<TicketsTrackerImpl> presenterArgsProvider) {
    return new PresenterFactory(module, presenterArgsProvider);
  }

  public static TicketsTracker provide(FragmentModule instance,
      Provider<TicketsTrackerImpl> presenterArgsProvider) {
    return provideNonNull(instance, presenterArgsProvider.get());
  }

  public static TicketsTracker provideNonNull(FragmentModule instance,
      TicketsTrackerImpl presentationModel) {
    // Since providePresenter passes its argument through, a NullPointerException here means the
    // provider returned null.
    return Preconditions.checkNotNull(instance.providePresenter(presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

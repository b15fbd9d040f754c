/*
 * Supplies a RailTicketTracker by resolving a RailTicketTrackerImpl from its provider and passing
 * it to FragmentModule.provideNavigator, which hands the same object back typed as the interface.
 * get() goes through the static provide, which resolves the provider on each call, and
 * provideNonNull null-checks the result.
 */
package app.di12;

import app.analytics.rail.RailTicketTracker;
import app.analytics.rail.RailTicketTrackerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigatorFactory implements Factory<RailTicketTracker> {
  private final FragmentModule module;

  private final Provider<RailTicketTrackerImpl> navigatorArgsProvider;

  public NavigatorFactory(FragmentModule module,
      Provider<RailTicketTrackerImpl> navigatorArgsProvider) {
    this.module = module;
    this.navigatorArgsProvider = navigatorArgsProvider;
  }

  @Override
  public RailTicketTracker get() {
    return provide(module, navigatorArgsProvider);
  }

  public static NavigatorFactory create(FragmentModule module,
      Provider<RailTicketTrackerImpl> navigatorArgsProvider) {
    return new NavigatorFactory(module, navigatorArgsProvider);
  }

  public static RailTicketTracker provide(FragmentModule instance,
      Provider<RailTicketTrackerImpl> navigatorArgsProvider) {
    return provideNonNull(instance, navigatorArgsProvider.get());
  }

  public static RailTicketTracker provideNonNull(FragmentModule instance,
      RailTicketTrackerImpl presentationModel) {
    // Because provideNavigator returns its argument, this check only fails if the provider itself
    // yielded null.
    return Preconditions.checkNotNull(instance.provideNavigator(presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

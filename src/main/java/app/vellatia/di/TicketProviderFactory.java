/*
 * Builds a reservation.ReservationView, a type distinct from app.vellatia.ReservationView, by
 * passing a resolved BikeNetworkManager to VellaTiaModule.provideNetworkManager. get() leads to
 * provide, which calls the manager provider once per call, and then to provideNonNull, which
 * throws NullPointerException when the module returns null.
 */
package app.vellatia.di;

import bikenetwork.BikeNetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import reservation.ReservationView;

public final class TicketProviderFactory implements Factory<ReservationView> {
  private final VellaTiaModule module;

  /**
   * Resolved on each get() and never at construction.
   */
  private final Provider<BikeNetworkManager> sourceProvider;

  public TicketProviderFactory(VellaTiaModule module, Provider<BikeNetworkManager> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ReservationView get() {
    return provide(module, sourceProvider);
  }

  public static TicketProviderFactory create(VellaTiaModule module, Provider<BikeNetworkManager> sourceProvider) {
    return new TicketProviderFactory(module, sourceProvider);
  }

  public static ReservationView provide(VellaTiaModule instance, Provider<BikeNetworkManager> sourceProvider) {
    return provideNonNull(instance, sourceProvider.get());
  }

  public static ReservationView provideNonNull(VellaTiaModule instance, BikeNetworkManager source) {
    return Preconditions.checkNotNull(instance.provideNetworkManager(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}

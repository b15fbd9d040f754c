/*
 * Builds a TicketSearchFormView for Dagger by resolving a BuyTrainTicketPresenter and passing it
 * to RailTicketsModule.providePresenter. get() calls provide, which pulls the presenter from its
 * provider, and provide calls provideNonNull, which runs the module method and rejects a null
 * result with NullPointerException.
 */
package app.tickets.di;

import app.ticketsearch.BuyTrainTicketPresenter;
import app.ticketsearch.TicketSearchFormView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryProviderFactory implements Factory<TicketSearchFormView> {
  private final RailTicketsModule module;

  /**
   * Queried on every get(), just before the module call, and the factory keeps neither the
   * presenter nor the resulting view.
   */
  private final Provider<BuyTrainTicketPresenter> sourceProvider;

  public RepositoryProviderFactory(
      RailTicketsModule module, Provider<BuyTrainTicketPresenter> sourceProvider
      ) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public TicketSearchFormView get() {
    return provide(module, sourceProvider);
  }

  public static RepositoryProviderFactory create(
      RailTicketsModule module, Provider<BuyTrainTicketPresenter> sourceProvider
      ) {
    return new RepositoryProviderFactory(module, sourceProvider);
  }

  public static TicketSearchFormView provide(
      RailTicketsModule instance, Provider<BuyTrainTicketPresenter> sourceProvider
      ) {
    return provideNonNull(instance, sourceProvider.get());
  }

  public static TicketSearchFormView provideNonNull(
      RailTicketsModule instance, BuyTrainTicketPresenter source
      ) {
    return Preconditions.checkNotNull(instance.providePresenter(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}

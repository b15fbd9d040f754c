/*
 * Dagger factory exposing a TicketPollingPresenter as a TicketPollingView. get asks the provider
 * for a presenter and routes it through the module's bindRouter.
 */
package app.favourite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tickets.polling.TicketPollingPresenter;
import tickets.polling.TicketPollingView;

public final class TicketPollingViewFactory implements Factory<TicketPollingView> {
  private final FavouriteModule module;

  private final Provider<TicketPollingPresenter> provider;

  public TicketPollingViewFactory(FavouriteModule module,
      Provider<TicketPollingPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static TicketPollingViewFactory create(FavouriteModule module,
      Provider<TicketPollingPresenter> provider) {
    return new TicketPollingViewFactory(module, provider);
  }

  public static TicketPollingView proxyProvide(FavouriteModule instance,
      Provider<TicketPollingPresenter> provider) {
    return provide(instance, provider.get());
  }

  public static TicketPollingView provide(FavouriteModule instance,
      TicketPollingPresenter provider) {
    // bindRouter returns the presenter unchanged, so the view binding and the presenter are the
    // same object; a null presenter from the provider fails here.
    return Preconditions.checkNotNull(instance.bindRouter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TicketPollingView get() {
    return proxyProvide(module, provider);
  }
}

/*
 * Makes TicketDetailsModule.provideTicketsInteractor the Dagger source of WelviDexCacheClearer.
 * Each get() resolves a Context from contextProvider and passes it to the module through the
 * static proxy and provide methods, which reject a null result. The factory keeps no clearer of
 * its own, so reuse depends on the module and on any scoping around this factory.
 */
package app.feature.ticketdetails;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.norvadex.WelviDexCacheClearer;
import javax.inject.Provider;

/**
 * Dagger factory that obtains a WelviDexCacheClearer from TicketDetailsModule, using a Context
 * drawn from its provider.
 */
public final class ProvideWelviDexCacheClearerFactory implements Factory<WelviDexCacheClearer> {
  private final TicketDetailsModule module;

  private final Provider<Context> contextProvider;

  public ProvideWelviDexCacheClearerFactory(TicketDetailsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideWelviDexCacheClearerFactory create(TicketDetailsModule module,
      Provider<Context> contextProvider) {
    return new ProvideWelviDexCacheClearerFactory(module, contextProvider);
  }

  /**
   * Resolves the Context from the provider, then hands off to provideWelviDexCacheClearer.
   */
  public static WelviDexCacheClearer proxyProvideWelviDexCacheClearer(
      TicketDetailsModule instance, Provider<Context> contextProvider) {
    return provideWelviDexCacheClearer(instance, contextProvider.get());
  }

  public static WelviDexCacheClearer provideWelviDexCacheClearer(TicketDetailsModule instance,
      Context context) {
    // A null from provideTicketsInteractor ends in NullPointerException, so get() never returns
    // null.
    return Preconditions.checkNotNull(instance.provideTicketsInteractor(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WelviDexCacheClearer get() {
    return proxyProvideWelviDexCacheClearer(module, contextProvider);
  }
}

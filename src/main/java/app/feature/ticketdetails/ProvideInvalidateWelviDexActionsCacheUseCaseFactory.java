/*
 * Wires TicketDetailsModule.provideTicketsMapper into Dagger as the source of
 * InvalidateWelviDexActionsCacheUseCase. Each get() takes a Context from contextProvider, hands it
 * to the module through the static proxy and provide methods, and checks that the result is
 * non-null. The factory caches nothing, so every call returns whatever the module returns at that
 * moment.
 */
package app.feature.ticketdetails;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.norvadex.InvalidateWelviDexActionsCacheUseCase;
import javax.inject.Provider;

/**
 * Dagger factory that obtains an InvalidateWelviDexActionsCacheUseCase from TicketDetailsModule,
 * using a Context drawn from its provider.
 */
public final class ProvideInvalidateWelviDexActionsCacheUseCaseFactory implements Factory<InvalidateWelviDexActionsCacheUseCase> {
  private final TicketDetailsModule module;

  private final Provider<Context> contextProvider;

  public ProvideInvalidateWelviDexActionsCacheUseCaseFactory(TicketDetailsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideInvalidateWelviDexActionsCacheUseCaseFactory create(
      TicketDetailsModule module, Provider<Context> contextProvider) {
    return new ProvideInvalidateWelviDexActionsCacheUseCaseFactory(module, contextProvider);
  }

  /**
   * Static entry point that component code can call without a factory instance; it resolves the
   * Context first, then delegates.
   */
  public static InvalidateWelviDexActionsCacheUseCase proxyProvideInvalidateWelviDexActionsCacheUseCase(
      TicketDetailsModule instance, Provider<Context> contextProvider) {
    return provideInvalidateWelviDexActionsCacheUseCase(instance, contextProvider.get());
  }

  public static InvalidateWelviDexActionsCacheUseCase provideInvalidateWelviDexActionsCacheUseCase(
      TicketDetailsModule instance, Context context) {
    // A null from provideTicketsMapper is turned into a NullPointerException here rather than
    // reaching the injected class.
    return Preconditions.checkNotNull(instance.provideTicketsMapper(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InvalidateWelviDexActionsCacheUseCase get() {
    return proxyProvideInvalidateWelviDexActionsCacheUseCase(module, contextProvider);
  }
}

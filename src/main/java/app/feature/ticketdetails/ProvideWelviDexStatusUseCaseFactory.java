/*
 * Connects TicketDetailsModule.provideTicketsCache to Dagger as the source of
 * WelviDexStatusUseCase. get() obtains a Context from contextProvider, passes it through
 * proxyProvideWelviDexStatusUseCase to provideWelviDexStatusUseCase, and null-checks what the
 * module returns. Only the module and the provider are stored; each call goes back to the module.
 */
package app.feature.ticketdetails;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.norvadex.WelviDexStatusUseCase;
import javax.inject.Provider;

/**
 * Dagger factory that obtains a WelviDexStatusUseCase from TicketDetailsModule, using a Context
 * drawn from its provider.
 */
public final class ProvideWelviDexStatusUseCaseFactory implements Factory<WelviDexStatusUseCase> {
  private final TicketDetailsModule module;

  private final Provider<Context> contextProvider;

  public ProvideWelviDexStatusUseCaseFactory(TicketDetailsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideWelviDexStatusUseCaseFactory create(TicketDetailsModule module,
      Provider<Context> contextProvider) {
    return new ProvideWelviDexStatusUseCaseFactory(module, contextProvider);
  }

  /**
   * Static route used by get(): it resolves the Context once and delegates.
   */
  public static WelviDexStatusUseCase proxyProvideWelviDexStatusUseCase(
      TicketDetailsModule instance, Provider<Context> contextProvider) {
    return provideWelviDexStatusUseCase(instance, contextProvider.get());
  }

  public static WelviDexStatusUseCase provideWelviDexStatusUseCase(TicketDetailsModule instance,
      Context context) {
    // A null from provideTicketsCache raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTicketsCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WelviDexStatusUseCase get() {
    return proxyProvideWelviDexStatusUseCase(module, contextProvider);
  }
}

/*
 * Supplies a DeleteTicketUseCase to Dagger by asking TicketDetailsModule.provideTicketsGateway for
 * one, passing a Context taken from the injected provider. Every get() goes through
 * proxyProvideDeleteTicketUseCase and then provideDeleteTicketUseCase, so each call looks up the
 * Context and calls the module again.
 */
package app.feature.ticketdetails;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import wallet.usecase.DeleteTicketUseCase;

public final class ProvideDeleteTicketUseCaseFactory implements Factory<DeleteTicketUseCase> {
  /**
   * The module whose provideTicketsGateway builds each result; this factory stores no result of
   * its own.
   */
  private final TicketDetailsModule module;

  private final Provider<Context> contextProvider;

  public ProvideDeleteTicketUseCaseFactory(TicketDetailsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideDeleteTicketUseCaseFactory create(TicketDetailsModule module,
      Provider<Context> contextProvider) {
    return new ProvideDeleteTicketUseCaseFactory(module, contextProvider);
  }

  public static DeleteTicketUseCase proxyProvideDeleteTicketUseCase(TicketDetailsModule instance,
      Provider<Context> contextProvider) {
    return provideDeleteTicketUseCase(instance, contextProvider.get());
  }

  public static DeleteTicketUseCase provideDeleteTicketUseCase(TicketDetailsModule instance, Context context) {
    // A null from the module becomes a NullPointerException with this message, so injected classes
    // never receive null.
    return Preconditions.checkNotNull(instance.provideTicketsGateway(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeleteTicketUseCase get() {
    return proxyProvideDeleteTicketUseCase(module, contextProvider);
  }
}

/*
 * Registers TicketDetailsModule.provideTicketsStore as the producer of WelviDexActionsFlowUseCase.
 * A call to get() looks up a fresh Context from contextProvider, passes it to the module through
 * proxyProvideWelviDexActionsFlowUseCase and provideWelviDexActionsFlowUseCase, and returns the
 * result only if it is non-null. No instance is kept between calls.
 */
package app.feature.ticketdetails;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.norvadex.WelviDexActionsFlowUseCase;
import javax.inject.Provider;

/**
 * Dagger factory that obtains a WelviDexActionsFlowUseCase from TicketDetailsModule, using a
 * Context drawn from its provider.
 */
public final class ProvideWelviDexActionsFlowUseCaseFactory implements Factory<WelviDexActionsFlowUseCase> {
  private final TicketDetailsModule module;

  private final Provider<Context> contextProvider;

  public ProvideWelviDexActionsFlowUseCaseFactory(TicketDetailsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideWelviDexActionsFlowUseCaseFactory create(TicketDetailsModule module,
      Provider<Context> contextProvider) {
    return new ProvideWelviDexActionsFlowUseCaseFactory(module, contextProvider);
  }

  /**
   * Pulls the Context exactly once and delegates, so behaviour matches get() for callers without a
   * factory object.
   */
  public static WelviDexActionsFlowUseCase proxyProvideWelviDexActionsFlowUseCase(
      TicketDetailsModule instance, Provider<Context> contextProvider) {
    return provideWelviDexActionsFlowUseCase(instance, contextProvider.get());
  }

  public static WelviDexActionsFlowUseCase provideWelviDexActionsFlowUseCase(
      TicketDetailsModule instance, Context context) {
    // If provideTicketsStore returns null, this throws NullPointerException with the fixed message
    // instead of returning.
    return Preconditions.checkNotNull(instance.provideTicketsStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WelviDexActionsFlowUseCase get() {
    return proxyProvideWelviDexActionsFlowUseCase(module, contextProvider);
  }
}

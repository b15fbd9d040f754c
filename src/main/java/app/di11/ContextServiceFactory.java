package app.di11;

import android.content.Context;
import d10.d_2;
import d10.g_2;
import f20.a_2;
import wallet.usecase.ObserveTicketUseCase;

/**
 * Factory for ObserveTicketUseCase, built by the app module from a Context resolved from the
 * provider.
 */
public final class ContextServiceFactory implements d_2<ObserveTicketUseCase> {
  private final AppModule module;

  private final a_2<Context> provider;

  public ContextServiceFactory(AppModule module,
      a_2<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ObserveTicketUseCase get() {
    return provide(module, provider);
  }

  public static ContextServiceFactory create(AppModule module,
      a_2<Context> provider) {
    return new ContextServiceFactory(module, provider);
  }

  public static ObserveTicketUseCase provide(AppModule instance,
      a_2<Context> provider) {
    return provideChecked(instance, provider.get());
  }

  public static ObserveTicketUseCase provideChecked(AppModule instance,
      Context provider) {
    // A null from provideBookingDetailsUseCase is rejected with the message below.
    return g_2.c(instance.provideBookingDetailsUseCase(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies ObserveTicketUseCase by resolving a Context from its provider and passing it to
 * AppModule.provideBookingDetailsUseCase, then rejecting a null result. get(), provide and
 * provideChecked form a chain, so code already holding a Context can call provideChecked directly
 * and skip the provider. Each get() asks the provider again; this factory keeps no instance.
 */
package app.di11;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import wallet.usecase.ObserveTicketUseCase;

public final class ContextServiceFactory implements Factory<ObserveTicketUseCase> {
  private final AppModule module;

  private final Provider<Context> provider;

  public ContextServiceFactory(AppModule module,
      Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ObserveTicketUseCase get() {
    return provide(module, provider);
  }

  public static ContextServiceFactory create(AppModule module,
      Provider<Context> provider) {
    return new ContextServiceFactory(module, provider);
  }

  public static ObserveTicketUseCase provide(AppModule instance,
      Provider<Context> provider) {
    return provideChecked(instance, provider.get());
  }

  public static ObserveTicketUseCase provideChecked(AppModule instance,
      Context provider) {
    return Preconditions.checkNotNull(instance.provideBookingDetailsUseCase(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

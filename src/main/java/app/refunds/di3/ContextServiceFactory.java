/*
 * Supplies an UpdateTicketStateUseCase by resolving a Context and handing it to
 * RefundSummaryModule.provideService. get() goes through provideFromProvider to provideInstance,
 * so a fresh Context lookup and a fresh module call happen on every request.
 */
package app.refunds.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import wallet.usecase.UpdateTicketStateUseCase;

public final class ContextServiceFactory implements Factory<UpdateTicketStateUseCase> {
  private final RefundSummaryModule module;

  private final Provider<Context> provider;

  public ContextServiceFactory(RefundSummaryModule module,
      Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UpdateTicketStateUseCase get() {
    return provideFromProvider(module, provider);
  }

  public static ContextServiceFactory create(RefundSummaryModule module,
      Provider<Context> provider) {
    return new ContextServiceFactory(module, provider);
  }

  public static UpdateTicketStateUseCase provideFromProvider(RefundSummaryModule instance,
      Provider<Context> provider) {
    return provideInstance(instance, provider.get());
  }

  public static UpdateTicketStateUseCase provideInstance(RefundSummaryModule instance,
      Context context) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null service never reaches the injection target.
    return Preconditions.checkNotNull(instance.provideService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

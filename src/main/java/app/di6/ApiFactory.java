/*
 * Supplies a GetTicketUseCase by taking a Context from its provider and passing it to the module's
 * provideRepository. The result goes to ProvidesPreconditions.checkNotNull along with a message
 * for the null case. The instance get() and the static provide share this one path: get, then
 * provide, then provideNonNull.
 */
package app.di6;

import android.content.Context;

import app.inject.DaggerFactory;
import app.inject.ProvidesPreconditions;
import app.provider.DaggerProvider;

import wallet.usecase.GetTicketUseCase;

public final class ApiFactory implements DaggerFactory<GetTicketUseCase> {
  private final SelvoDorModule module;

  private final DaggerProvider<Context> contextProvider;

  public ApiFactory(SelvoDorModule module, DaggerProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetTicketUseCase get() {
    return provide(module, contextProvider);
  }

  public static ApiFactory create(SelvoDorModule module,
      DaggerProvider<Context> contextProvider) {
    return new ApiFactory(module, contextProvider);
  }

  public static GetTicketUseCase provide(SelvoDorModule module,
      DaggerProvider<Context> contextProvider) {
    // The Context provider is asked again on every call, and this factory keeps no result between
    // calls.
    return provideNonNull(module, contextProvider.get());
  }

  public static GetTicketUseCase provideNonNull(SelvoDorModule module, Context context) {
    return ProvidesPreconditions.checkNotNull(
        module.provideRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

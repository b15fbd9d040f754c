/*
 * Produces a RefreshWalletUseCase: get() resolves a Context from its provider, passes it to the
 * journey module's provideRefreshWalletUseCase and null-checks the result. No instance is held, so
 * each get() asks the module again.
 */
package app.di.core2;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import wallet.usecase.RefreshWalletUseCase;

/**
 * This factory creates instances of {@link RefreshWalletUseCase} by invoking the {@link JalnoNiaJourneyModule#provideRefreshWalletUseCase(Context)} method.
 */
public final class ClockFactory implements Factory<RefreshWalletUseCase> {
  private final JalnoNiaJourneyModule module;

  /**
   * Supplies the Context for each module call.
   */
  private final Provider<Context> parameterProvider;

  public ClockFactory(JalnoNiaJourneyModule module, Provider<Context> parameterProvider) {
    this.module = module;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public RefreshWalletUseCase get() {
    return provideInstance(module, parameterProvider);
  }

  public static RefreshWalletUseCase provideInstance(JalnoNiaJourneyModule module,
      Provider<Context> parameterProvider) {
    // The Context is resolved first; a provider failure therefore propagates from here.
    return provideNonNull(module, parameterProvider.get());
  }

  public static RefreshWalletUseCase provideNonNull(JalnoNiaJourneyModule module, Context context) {
    // Throws NullPointerException with this message if the module returns null.
    return checkNotNull(module.provideRefreshWalletUseCase(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClockFactory create(JalnoNiaJourneyModule module,
      Provider<Context> parameterProvider) {
    return new ClockFactory(module, parameterProvider);
  }
}

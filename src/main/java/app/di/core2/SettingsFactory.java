/*
 * Produces an ObserveWalletsUseCase: get() resolves a Context from its provider, passes it to the
 * journey module's provideGetFttTicketsUseCase and null-checks the result. Nothing is cached, so
 * each get() asks the module again.
 */
package app.di.core2;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import wallet.usecase.ObserveWalletsUseCase;

/**
 * This factory creates instances of {@link ObserveWalletsUseCase} by invoking the {@link JalnoNiaJourneyModule#provideGetFttTicketsUseCase(Context)} method.
 */
public final class SettingsFactory implements Factory<ObserveWalletsUseCase> {
  private final JalnoNiaJourneyModule module;

  /**
   * Supplies the Context for each module call.
   */
  private final Provider<Context> parameterProvider;

  public SettingsFactory(JalnoNiaJourneyModule module, Provider<Context> parameterProvider) {
    this.module = module;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public ObserveWalletsUseCase get() {
    return provideInstance(module, parameterProvider);
  }

  public static ObserveWalletsUseCase provideInstance(JalnoNiaJourneyModule module,
      Provider<Context> parameterProvider) {
    // The Context is resolved first, so a provider failure propagates from here.
    return provideNonNull(module, parameterProvider.get());
  }

  public static ObserveWalletsUseCase provideNonNull(JalnoNiaJourneyModule module, Context context) {
    // Throws NullPointerException with this message if the module returns null.
    return checkNotNull(module.provideGetFttTicketsUseCase(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsFactory create(JalnoNiaJourneyModule module,
      Provider<Context> parameterProvider) {
    return new SettingsFactory(module, parameterProvider);
  }
}

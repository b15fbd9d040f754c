/*
 * Produces a RefreshProvider: get() resolves a Context from its provider, hands it to the journey
 * module's provideRefreshPiddUseCase and null-checks the result. The factory stores only the
 * module and the provider, so every get() runs both steps.
 */
package app.di.core2;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import app.repository.RefreshProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of {@link RefreshProvider} by invoking the {@link JalnoNiaJourneyModule#provideRefreshPiddUseCase(Context)} method.
 */
public final class PreferencesFactory implements Factory<RefreshProvider> {
  private final JalnoNiaJourneyModule module;

  /**
   * Supplies the Context for each module call.
   */
  private final Provider<Context> parameterProvider;

  public PreferencesFactory(JalnoNiaJourneyModule module, Provider<Context> parameterProvider) {
    this.module = module;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public RefreshProvider get() {
    return provideInstance(module, parameterProvider);
  }

  public static RefreshProvider provideInstance(JalnoNiaJourneyModule module,
      Provider<Context> parameterProvider) {
    // Resolving the Context before the module call means a provider failure is thrown here.
    return provideNonNull(module, parameterProvider.get());
  }

  public static RefreshProvider provideNonNull(JalnoNiaJourneyModule module, Context context) {
    // Throws NullPointerException with this message when the module returns null.
    return checkNotNull(module.provideRefreshPiddUseCase(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreferencesFactory create(JalnoNiaJourneyModule module,
      Provider<Context> parameterProvider) {
    return new PreferencesFactory(module, parameterProvider);
  }
}

/*
 * Produces a DataListener from a Context: get() resolves the Context from its provider, hands it
 * to the journey module's provideFttTicketAnalytics and null-checks the result. The factory holds
 * only the module and the provider, so each get() repeats both steps.
 */
package app.di.core2;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import app.callbacks.DataListener;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of {@link DataListener} by invoking the {@link JalnoNiaJourneyModule#provideFttTicketAnalytics(Context)} method.
 */
public final class AnalyticsFactory implements Factory<DataListener> {
  private final JalnoNiaJourneyModule module;

  /**
   * Context source, resolved again on every get().
   */
  private final Provider<Context> parameterProvider;

  public AnalyticsFactory(JalnoNiaJourneyModule module, Provider<Context> parameterProvider) {
    this.module = module;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public DataListener get() {
    return provideInstance(module, parameterProvider);
  }

  public static DataListener provideInstance(JalnoNiaJourneyModule module,
      Provider<Context> parameterProvider) {
    // Resolving the Context before the module call means a provider failure is thrown from here.
    return provideNonNull(module, parameterProvider.get());
  }

  public static DataListener provideNonNull(JalnoNiaJourneyModule module, Context context) {
    // Throws NullPointerException with this message when the module returns null.
    return checkNotNull(module.provideFttTicketAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsFactory create(JalnoNiaJourneyModule module,
      Provider<Context> parameterProvider) {
    return new AnalyticsFactory(module, parameterProvider);
  }
}

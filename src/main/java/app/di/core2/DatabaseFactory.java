/*
 * Produces an ActionsStore: get() resolves a Context from its provider, passes it to the journey
 * module's providePiddAnalytics and null-checks the result. Both steps repeat on every get(), as
 * the factory keeps no instance.
 */
package app.di.core2;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import pidd.tracking.ActionsStore;

/**
 * This factory creates instances of {@link ActionsStore} by invoking the {@link JalnoNiaJourneyModule#providePiddAnalytics(Context)} method.
 */
public final class DatabaseFactory implements Factory<ActionsStore> {
  private final JalnoNiaJourneyModule module;

  /**
   * Supplies the Context for each module call.
   */
  private final Provider<Context> parameterProvider;

  public DatabaseFactory(JalnoNiaJourneyModule module, Provider<Context> parameterProvider) {
    this.module = module;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public ActionsStore get() {
    return provideInstance(module, parameterProvider);
  }

  public static ActionsStore provideInstance(JalnoNiaJourneyModule module,
      Provider<Context> parameterProvider) {
    // The Context is obtained before the module call, so a provider exception is thrown here.
    return provideNonNull(module, parameterProvider.get());
  }

  public static ActionsStore provideNonNull(JalnoNiaJourneyModule module, Context context) {
    // Throws NullPointerException with this message if the module returns null.
    return checkNotNull(module.providePiddAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseFactory create(JalnoNiaJourneyModule module,
      Provider<Context> parameterProvider) {
    return new DatabaseFactory(module, parameterProvider);
  }
}

/*
 * Produces a FlowProvider: get() resolves a Context from its provider, hands it to the journey
 * module's provideFetchPiddUseCase and null-checks the result. The factory keeps no instance, so
 * both steps run on every get().
 */
package app.di.core2;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import app.repository.FlowProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of {@link FlowProvider} by invoking the {@link JalnoNiaJourneyModule#provideFetchPiddUseCase(Context)} method.
 */
public final class StorageFactory implements Factory<FlowProvider> {
  private final JalnoNiaJourneyModule module;

  /**
   * Supplies the Context for each module call.
   */
  private final Provider<Context> parameterProvider;

  public StorageFactory(JalnoNiaJourneyModule module, Provider<Context> parameterProvider) {
    this.module = module;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public FlowProvider get() {
    return provideInstance(module, parameterProvider);
  }

  public static FlowProvider provideInstance(JalnoNiaJourneyModule module,
      Provider<Context> parameterProvider) {
    // The Context is obtained before the module call; an exception from its provider is thrown
    // here.
    return provideNonNull(module, parameterProvider.get());
  }

  public static FlowProvider provideNonNull(JalnoNiaJourneyModule module, Context context) {
    // Throws NullPointerException with this message when the module returns null.
    return checkNotNull(module.provideFetchPiddUseCase(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageFactory create(JalnoNiaJourneyModule module,
      Provider<Context> parameterProvider) {
    return new StorageFactory(module, parameterProvider);
  }
}

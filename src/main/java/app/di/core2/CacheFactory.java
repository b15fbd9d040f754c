/*
 * Produces a TimerControl: get() resolves a Context from its provider, passes it to the journey
 * module's providePiddConfig and null-checks the result. Nothing is cached, so every get() calls
 * both the provider and the module.
 */
package app.di.core2;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import app.timing.TimerControl;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of {@link TimerControl} by invoking the {@link JalnoNiaJourneyModule#providePiddConfig(Context)} method.
 */
public final class CacheFactory implements Factory<TimerControl> {
  private final JalnoNiaJourneyModule module;

  /**
   * Supplies the Context for each module call.
   */
  private final Provider<Context> parameterProvider;

  public CacheFactory(JalnoNiaJourneyModule module, Provider<Context> parameterProvider) {
    this.module = module;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public TimerControl get() {
    return provideInstance(module, parameterProvider);
  }

  public static TimerControl provideInstance(JalnoNiaJourneyModule module,
      Provider<Context> parameterProvider) {
    // The Context is obtained first, so an exception from its provider is thrown here.
    return provideNonNull(module, parameterProvider.get());
  }

  public static TimerControl provideNonNull(JalnoNiaJourneyModule module, Context context) {
    // Throws NullPointerException with this message if the module returns null.
    return checkNotNull(module.providePiddConfig(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheFactory create(JalnoNiaJourneyModule module,
      Provider<Context> parameterProvider) {
    return new CacheFactory(module, parameterProvider);
  }
}

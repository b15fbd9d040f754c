/*
 * Produces a SessionState: get() resolves a Context from its provider, passes it to the journey
 * module's provideFttConfig and null-checks the result. No result is cached, so each get() calls
 * the module again.
 */
package app.di.core2;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import app.state.SessionState;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of {@link SessionState} by invoking the {@link JalnoNiaJourneyModule#provideFttConfig(Context)} method.
 */
public final class NetworkFactory implements Factory<SessionState> {
  private final JalnoNiaJourneyModule module;

  /**
   * Supplies the Context for each module call.
   */
  private final Provider<Context> parameterProvider;

  public NetworkFactory(JalnoNiaJourneyModule module, Provider<Context> parameterProvider) {
    this.module = module;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public SessionState get() {
    return provideInstance(module, parameterProvider);
  }

  public static SessionState provideInstance(JalnoNiaJourneyModule module,
      Provider<Context> parameterProvider) {
    // The Context is resolved first; an exception from its provider propagates from here.
    return provideNonNull(module, parameterProvider.get());
  }

  public static SessionState provideNonNull(JalnoNiaJourneyModule module, Context context) {
    // Throws NullPointerException with this message if the module returns null.
    return checkNotNull(module.provideFttConfig(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkFactory create(JalnoNiaJourneyModule module,
      Provider<Context> parameterProvider) {
    return new NetworkFactory(module, parameterProvider);
  }
}

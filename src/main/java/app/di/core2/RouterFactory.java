/*
 * Produces a SearchErrorMapper from a ResourceProvider: get() resolves the ResourceProvider, hands
 * it to the journey module's provideSearchTicketsErrorMapper and null-checks the result. Nothing
 * is cached, so every get() calls both the provider and the module.
 */
package app.di.core2;

import static dagger.internal.Preconditions.checkNotNull;

import app.config2.ResourceProvider;
import app.ticketui.SearchErrorMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of {@link SearchErrorMapper} by invoking the {@link JalnoNiaJourneyModule#provideSearchTicketsErrorMapper(ResourceProvider)} method.
 */
public final class RouterFactory implements Factory<SearchErrorMapper> {
  private final JalnoNiaJourneyModule module;

  /**
   * Injected source of the ResourceProvider; this is a javax Provider wrapping that type, not the
   * type itself.
   */
  private final Provider<ResourceProvider> parameterProvider;

  public RouterFactory(JalnoNiaJourneyModule module,
      Provider<ResourceProvider> parameterProvider) {
    this.module = module;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public SearchErrorMapper get() {
    return provideInstance(module, parameterProvider);
  }

  public static SearchErrorMapper provideInstance(JalnoNiaJourneyModule module,
      Provider<ResourceProvider> parameterProvider) {
    // The dependency is resolved before the module runs, so its errors surface here.
    return provideNonNull(module, parameterProvider.get());
  }

  public static SearchErrorMapper provideNonNull(JalnoNiaJourneyModule module,
      ResourceProvider resourceProvider) {
    // Throws NullPointerException with this message when the module returns null.
    return checkNotNull(module.provideSearchTicketsErrorMapper(resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RouterFactory create(JalnoNiaJourneyModule module,
      Provider<ResourceProvider> parameterProvider) {
    return new RouterFactory(module, parameterProvider);
  }
}

/*
 * Produces a JourneyParamsFactory from a ConfigManager: get() resolves the ConfigManager, passes
 * it to the journey module's provideJourneyParamsFactory and null-checks the result. Both steps
 * repeat on each get(), since the factory holds only the module and the provider.
 */
package app.di.core2;

import static dagger.internal.Preconditions.checkNotNull;

import app.ticketsearch2.JourneyParamsFactory;
import config.ConfigManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of {@link JourneyParamsFactory} by invoking the {@link JalnoNiaJourneyModule#provideJourneyParamsFactory(ConfigManager)} method.
 */
public final class ServiceClientFactory implements Factory<JourneyParamsFactory> {
  private final JalnoNiaJourneyModule module;

  /**
   * Source of the ConfigManager, queried on every get().
   */
  private final Provider<ConfigManager> parameterProvider;

  public ServiceClientFactory(JalnoNiaJourneyModule module,
      Provider<ConfigManager> parameterProvider) {
    this.module = module;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public JourneyParamsFactory get() {
    return provideInstance(module, parameterProvider);
  }

  public static JourneyParamsFactory provideInstance(JalnoNiaJourneyModule module,
      Provider<ConfigManager> parameterProvider) {
    // The ConfigManager is obtained first, so an exception from its provider is thrown from this
    // line.
    return provideNonNull(module, parameterProvider.get());
  }

  public static JourneyParamsFactory provideNonNull(JalnoNiaJourneyModule module,
      ConfigManager configManager) {
    // Throws NullPointerException with this message if the module returns null.
    return checkNotNull(module.provideJourneyParamsFactory(configManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceClientFactory create(JalnoNiaJourneyModule module,
      Provider<ConfigManager> parameterProvider) {
    return new ServiceClientFactory(module, parameterProvider);
  }
}

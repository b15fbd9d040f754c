/*
 * Dagger factory for the ReviewOrderItemsBuilder that AppModule.provideTicketRepositoryConfig
 * builds from resources, a RemoteConfigProvider, the flavour and the ConfigManager. get() hands
 * the four providers to provideInstance, which resolves them in that order and calls proxyProvide.
 * Only proxyProvide holds the module call and the null check, so code that already has the four
 * values can call it directly.
 */
package app.di11;

import app.refunds.basket.ReviewOrderItemsBuilder;
import app.config2.RemoteConfigProvider;
import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import config.ConfigManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookingFactory implements Factory<ReviewOrderItemsBuilder> {
  private final AppModule module;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Typed as a RemoteConfigProvider; it fills the second argument of
   * provideTicketRepositoryConfig.
   */
  private final Provider<RemoteConfigProvider> analyticsTracker;

  private final Provider<FlavourProvider> flavourProvider;

  private final Provider<ConfigManager> configManager;

  public BookingFactory(AppModule module, Provider<ResourceProvider> resourceProvider,
      Provider<RemoteConfigProvider> analyticsTracker,
      Provider<FlavourProvider> flavourProvider,
      Provider<ConfigManager> configManager) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.analyticsTracker = analyticsTracker;
    this.flavourProvider = flavourProvider;
    this.configManager = configManager;
  }

  @Override
  public ReviewOrderItemsBuilder get() {
    return provideInstance(module, resourceProvider, analyticsTracker, flavourProvider, configManager);
  }

  /**
   * Static counterpart of the constructor; the providers are stored, not resolved.
   */
  public static BookingFactory create(AppModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<RemoteConfigProvider> analyticsTracker,
      Provider<FlavourProvider> flavourProvider,
      Provider<ConfigManager> configManager) {
    return new BookingFactory(module, resourceProvider, analyticsTracker, flavourProvider, configManager);
  }

  public static ReviewOrderItemsBuilder provideInstance(AppModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<RemoteConfigProvider> analyticsTracker,
      Provider<FlavourProvider> flavourProvider,
      Provider<ConfigManager> configManager) {
    // All four providers are read again on every call; this factory never keeps a resolved value.
    return proxyProvide(module, resourceProvider.get(), analyticsTracker.get(), flavourProvider.get(), configManager.get());
  }

  public static ReviewOrderItemsBuilder proxyProvide(AppModule instance,
      ResourceProvider resourceProvider, RemoteConfigProvider analyticsTracker,
      FlavourProvider flavourProvider, ConfigManager configManager) {
    return Preconditions.checkNotNull(instance.provideTicketRepositoryConfig(resourceProvider, analyticsTracker, flavourProvider, configManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package app.di11;

import app.refunds.basket.ReviewOrderItemsBuilder;
import app.analytics6.AnalyticsTracker;
import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import config.ConfigManager2;
import factory.DaggerFactory;
import factory.NullChecks;
import provider.DaggerProvider;

/**
 * Factory for ReviewOrderItemsBuilder; it needs four inputs from their providers.
 */
public final class BookingFactory implements DaggerFactory<ReviewOrderItemsBuilder> {
  private final AppModule module;

  private final DaggerProvider<ResourceProvider> resourceProvider;

  private final DaggerProvider<AnalyticsTracker> analyticsTracker;

  private final DaggerProvider<FlavourProvider> flavourProvider;

  private final DaggerProvider<ConfigManager2> configManager;

  public BookingFactory(AppModule module, DaggerProvider<ResourceProvider> resourceProvider,
      DaggerProvider<AnalyticsTracker> analyticsTracker,
      DaggerProvider<FlavourProvider> flavourProvider,
      DaggerProvider<ConfigManager2> configManager) {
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

  public static BookingFactory create(AppModule module,
      DaggerProvider<ResourceProvider> resourceProvider,
      DaggerProvider<AnalyticsTracker> analyticsTracker,
      DaggerProvider<FlavourProvider> flavourProvider,
      DaggerProvider<ConfigManager2> configManager) {
    return new BookingFactory(module, resourceProvider, analyticsTracker, flavourProvider, configManager);
  }

  /**
   * Providers are asked in argument order each call: resources, analytics, flavour, config.
   */
  public static ReviewOrderItemsBuilder provideInstance(AppModule module,
      DaggerProvider<ResourceProvider> resourceProvider,
      DaggerProvider<AnalyticsTracker> analyticsTracker,
      DaggerProvider<FlavourProvider> flavourProvider,
      DaggerProvider<ConfigManager2> configManager) {
    return proxyProvide(module, resourceProvider.get(), analyticsTracker.get(), flavourProvider.get(), configManager.get());
  }

  /**
   * The inputs are passed to provideTicketRepositoryConfig in the same order; a null result fails
   * the check.
   */
  public static ReviewOrderItemsBuilder proxyProvide(AppModule instance,
      ResourceProvider resourceProvider, AnalyticsTracker analyticsTracker,
      FlavourProvider flavourProvider, ConfigManager2 configManager) {
    return NullChecks.checkNotNull(instance.provideTicketRepositoryConfig(resourceProvider, analyticsTracker, flavourProvider, configManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds a SelvoDorPresenter for Dagger from seven dependencies passed to
 * RailTicketsModule.provideNetworkRepository. The instance keeps one Provider per dependency, and
 * get() passes them all to the static provide, which resolves each one and hands the plain values
 * to provideNonNull for the module call and the null check. The same argument order is repeated
 * through the constructor, create, provide and the module call, so adding or reordering a
 * dependency means changing all four together.
 */
package app.tickets.di;

import app.tickets.TicketsApi;
import app.selvodor.SelvoDorPresenter;
import app.config2.ResourceProvider;
import api.AppApi;
import features.FeatureFlags;
import app.schedulers.SchedulerProvider;
import config.ConfigManager;

import com.selridex.app.persistence.SecureStorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionProviderFactory implements Factory<SelvoDorPresenter> {
  /**
   * Owns provideNetworkRepository, the method that builds the presenter, while the factory only
   * gathers that method's arguments.
   */
  private final RailTicketsModule module;

  /**
   * The seven providers below map in declaration order to the positional arguments of
   * provideNetworkRepository, starting with this TicketsApi one and ending with the ConfigManager.
   */
  private final Provider<TicketsApi> sourceProvider;

  private final Provider<AppApi> appApiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<SecureStorageManager> storageManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ConfigManager> configProvider;

  /**
   * Only stores the providers and resolves none of them, so building the factory does not create
   * the API, storage or config objects.
   */
  public SessionProviderFactory(RailTicketsModule module,
                                Provider<TicketsApi> sourceProvider,
                                Provider<AppApi> appApiProvider,
                                Provider<SchedulerProvider> schedulerProvider,
                                Provider<FeatureFlags> featureFlagsProvider,
                                Provider<SecureStorageManager> storageManagerProvider,
                                Provider<ResourceProvider> resourceProvider,
                                Provider<ConfigManager> configProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.appApiProvider = appApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.resourceProvider = resourceProvider;
    this.configProvider = configProvider;
  }

  /**
   * Runs the full chain on each call, and the factory keeps no presenter, so any reuse has to come
   * from whoever holds this factory.
   */
  @Override
  public SelvoDorPresenter get() {
    return provide(module, sourceProvider, appApiProvider, schedulerProvider, featureFlagsProvider, storageManagerProvider, resourceProvider, configProvider);
  }

  /**
   * Does the same as calling the constructor, kept as a static entry point beside provide.
   */
  public static SessionProviderFactory create(RailTicketsModule module,
                                              Provider<TicketsApi> sourceProvider,
                                              Provider<AppApi> appApiProvider,
                                              Provider<SchedulerProvider> schedulerProvider,
                                              Provider<FeatureFlags> featureFlagsProvider,
                                              Provider<SecureStorageManager> storageManagerProvider,
                                              Provider<ResourceProvider> resourceProvider,
                                              Provider<ConfigManager> configProvider) {
    return new SessionProviderFactory(module, sourceProvider, appApiProvider, schedulerProvider, featureFlagsProvider, storageManagerProvider, resourceProvider, configProvider);
  }

  public static SelvoDorPresenter provide(RailTicketsModule instance,
                                                 Provider<TicketsApi> sourceProvider,
                                                 Provider<AppApi> appApiProvider,
                                                 Provider<SchedulerProvider> schedulerProvider,
                                                 Provider<FeatureFlags> featureFlagsProvider,
                                                 Provider<SecureStorageManager> storageManagerProvider,
                                                 Provider<ResourceProvider> resourceProvider,
                                                 Provider<ConfigManager> configProvider) {
    // Java evaluates arguments left to right, so the seven dependencies are created in this order
    // before the module is called, and an exception from one stops the rest from being resolved.
    return provideNonNull(instance, sourceProvider.get(), appApiProvider.get(), schedulerProvider.get(), featureFlagsProvider.get(), storageManagerProvider.get(), resourceProvider.get(), configProvider.get());
  }

  /**
   * Throws NullPointerException with this message if the module returns null. The configProvider
   * parameter here is the resolved ConfigManager, not a provider.
   */
  public static SelvoDorPresenter provideNonNull(RailTicketsModule instance,
                                                        TicketsApi source,
                                                        AppApi appApi,
                                                        SchedulerProvider schedulerProvider,
                                                        FeatureFlags featureFlags,
                                                        SecureStorageManager storageManager,
                                                        ResourceProvider resourceProvider,
                                                        ConfigManager configProvider) {
    // checkNotNull returns the presenter unchanged when it is not null, and the arguments reach
    // the module in the same order as this method's parameters.
    return Preconditions.checkNotNull(instance.provideNetworkRepository(source, appApi, schedulerProvider, featureFlags, storageManager, resourceProvider, configProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

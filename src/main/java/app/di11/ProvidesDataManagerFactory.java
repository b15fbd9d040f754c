package app.di11;

import app.caldalor.RalriLinHandler;
import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.schedulers.SchedulerProvider;
import app.tickets.api.TicketAttributesApi;
import app.tickets.repository.SelvoDorService;
import com.selridex.app.persistence.DataHolder;
import com.selridex.app.persistence.PreferencesManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for RalriLinHandler that gathers seven dependencies and passes them to
 * AppModule.provideSupportRepository.
 */
public final class ProvidesDataManagerFactory 
    implements Factory<RalriLinHandler> {
  private final AppModule component;

  private final Provider<PreferencesManager> preferencesProvider;

  /**
   * Holds the SelvoDorService provider, whatever its name suggests. The provider field
   * names here do not match the types they hold.
   */
  private final Provider<SelvoDorService> analyticsProvider;

  private final Provider<SchedulerProvider> sessionProvider;

  private final Provider<ResourceProvider> profileProvider;

  /**
   * Holds the FlavourProvider provider, while sessionProvider holds the SchedulerProvider one.
   */
  private final Provider<FlavourProvider> sessionProvider2;

  private final Provider<DataHolder> dataHolderProvider;

  private final Provider<TicketAttributesApi> storageProvider;

  /**
   * The parameter order must match create and provide exactly. Several of these types are
   * unrelated, but swapping two that share a type would go unnoticed.
   */
  public ProvidesDataManagerFactory(
      AppModule component, 
      Provider<PreferencesManager> preferencesProvider,
      Provider<SelvoDorService> analyticsProvider,
      Provider<SchedulerProvider> sessionProvider,
      Provider<ResourceProvider> profileProvider,
      Provider<FlavourProvider> sessionProvider2,
      Provider<DataHolder> dataHolderProvider,
      Provider<TicketAttributesApi> storageProvider) {  
    this.component = component;     
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.profileProvider = profileProvider;
    this.sessionProvider2 = sessionProvider2;
    this.dataHolderProvider = dataHolderProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public RalriLinHandler get() {
    return provide(component, preferencesProvider, analyticsProvider, 
        sessionProvider, profileProvider, sessionProvider2, 
        dataHolderProvider, storageProvider);  
  }

  /**
   * Arguments go to the module in this fixed order: preferences, ticket selection, schedulers,
   * resources, flavour, data holder, ticket attributes API.
   */
  public static RalriLinHandler proxyProvide(AppModule instance,
      PreferencesManager preferencesManager, SelvoDorService selvoDorService,
      SchedulerProvider schedulerProvider, ResourceProvider resourceProvider,
      FlavourProvider flavourProvider, DataHolder dataHolder,
      TicketAttributesApi ticketAttributesApi) {
    // A null result fails with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideSupportRepository(preferencesManager,
        selvoDorService, schedulerProvider, resourceProvider, flavourProvider,
        dataHolder, ticketAttributesApi), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesDataManagerFactory create(AppModule component,
      Provider<PreferencesManager> preferencesProvider,
      Provider<SelvoDorService> analyticsProvider,
      Provider<SchedulerProvider> sessionProvider,
      Provider<ResourceProvider> profileProvider,
      Provider<FlavourProvider> sessionProvider2,
      Provider<DataHolder> dataHolderProvider,
      Provider<TicketAttributesApi> storageProvider) {
    return new ProvidesDataManagerFactory(component, preferencesProvider,
        analyticsProvider, sessionProvider, profileProvider, sessionProvider2,
        dataHolderProvider, storageProvider);
  }

  public static RalriLinHandler provide(AppModule component,
      Provider<PreferencesManager> preferencesProvider,
      Provider<SelvoDorService> analyticsProvider,
      Provider<SchedulerProvider> sessionProvider,
      Provider<ResourceProvider> profileProvider,
      Provider<FlavourProvider> sessionProvider2,
      Provider<DataHolder> dataHolderProvider,
      Provider<TicketAttributesApi> storageProvider) {
    // All seven providers are resolved on every call, in parameter order. Any side effects of
    // those get calls happen in this order.
    return proxyProvide(component, preferencesProvider.get(), analyticsProvider.get(),
        sessionProvider.get(), profileProvider.get(), sessionProvider2.get(),
        dataHolderProvider.get(), storageProvider.get());
  }
}

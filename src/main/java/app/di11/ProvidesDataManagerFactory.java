/*
 * Builds RalriLinHandler by resolving PreferencesManager, SelvoDorService, SchedulerProvider,
 * ResourceProvider, FlavourProvider, DataHolder and TicketAttributesApi from their providers. It
 * hands them, in that order, to AppModule.provideSupportRepository. get passes the stored module
 * and providers to the static provide, which resolves each provider and calls proxyProvide.
 * proxyProvide is the only place the module is called and the only place a null result becomes a
 * NullPointerException.
 */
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
  /**
   * The AppModule whose provideSupportRepository builds the handler, set once in the constructor.
   */
  private final AppModule component;

  /**
   * Each Provider field below is resolved only inside provide and never at construction, so
   * building the factory does not create any dependency.
   */
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<SelvoDorService> selvoDorServiceProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<FlavourProvider> flavourProviderProvider;

  private final Provider<DataHolder> dataHolderProvider;

  private final Provider<TicketAttributesApi> ticketAttributesApiProvider;

  /**
   * Stores the module and the seven providers without calling them, and the parameter order must
   * match create and provide.
   */
  public ProvidesDataManagerFactory(
      AppModule component, 
      Provider<PreferencesManager> preferencesProvider,
      Provider<SelvoDorService> selvoDorServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<FlavourProvider> flavourProviderProvider,
      Provider<DataHolder> dataHolderProvider,
      Provider<TicketAttributesApi> ticketAttributesApiProvider) {  
    this.component = component;     
    this.preferencesProvider = preferencesProvider;
    this.selvoDorServiceProvider = selvoDorServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.flavourProviderProvider = flavourProviderProvider;
    this.dataHolderProvider = dataHolderProvider;
    this.ticketAttributesApiProvider = ticketAttributesApiProvider;
  }

  @Override
  public RalriLinHandler get() {
    // Arguments follow constructor order, and since all seven provider types differ, a misordered
    // call fails to compile.
    return provide(component, preferencesProvider, selvoDorServiceProvider, 
        schedulerProviderProvider, resourceProviderProvider, flavourProviderProvider, 
        dataHolderProvider, ticketAttributesApiProvider);  
  }

  public static RalriLinHandler proxyProvide(AppModule instance,
      PreferencesManager preferencesManager, SelvoDorService selvoDorService,
      SchedulerProvider schedulerProvider, ResourceProvider resourceProvider,
      FlavourProvider flavourProvider, DataHolder dataHolder,
      TicketAttributesApi ticketAttributesApi) {
    // The seven values go to provideSupportRepository in parameter order, and the returned handler
    // is checked for null before it leaves the factory.
    return Preconditions.checkNotNull(instance.provideSupportRepository(preferencesManager,
        selvoDorService, schedulerProvider, resourceProvider, flavourProvider,
        dataHolder, ticketAttributesApi), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for building the factory, taking the same arguments in the same order as
   * the constructor.
   */
  public static ProvidesDataManagerFactory create(AppModule component,
      Provider<PreferencesManager> preferencesProvider,
      Provider<SelvoDorService> selvoDorServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<FlavourProvider> flavourProviderProvider,
      Provider<DataHolder> dataHolderProvider,
      Provider<TicketAttributesApi> ticketAttributesApiProvider) {
    return new ProvidesDataManagerFactory(component, preferencesProvider,
        selvoDorServiceProvider, schedulerProviderProvider, resourceProviderProvider, flavourProviderProvider,
        dataHolderProvider, ticketAttributesApiProvider);
  }

  public static RalriLinHandler provide(AppModule component,
      Provider<PreferencesManager> preferencesProvider,
      Provider<SelvoDorService> selvoDorServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<FlavourProvider> flavourProviderProvider,
      Provider<DataHolder> dataHolderProvider,
      Provider<TicketAttributesApi> ticketAttributesApiProvider) {
    // Java evaluates the provider calls left to right, so PreferencesManager is obtained first and
    // TicketAttributesApi last. If any provider throws, the later ones are not called and the
    // module method never runs.
    return proxyProvide(component, preferencesProvider.get(), selvoDorServiceProvider.get(),
        schedulerProviderProvider.get(), resourceProviderProvider.get(), flavourProviderProvider.get(),
        dataHolderProvider.get(), ticketAttributesApiProvider.get());
  }
}

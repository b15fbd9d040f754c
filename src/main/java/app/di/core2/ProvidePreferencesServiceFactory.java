package app.di.core2;

import app.ticketsearch2.JourneyParamsFactory;
import app.ticketsearch2.SearchTicketsRepository;
import app.ticketsearch2.TicketSearchInteractor;
import com.selridex.app.persistence.PreferencesManager;

/**
 * Supplies a TicketSearchInteractor by passing preferences, the search repository and the params
 * factory to the module's use-case method.
 */
public final class ProvidePreferencesServiceFactory implements d10.d_2<TicketSearchInteractor> {
  private final JalnoNiaJourneyModule module;

  private final f20.a_2<PreferencesManager> preferencesProvider;

  /**
   * Despite the name, this yields the SearchTicketsRepository, normally the output of
   * ProvideTicketServiceFactory.
   */
  private final f20.a_2<SearchTicketsRepository> sessionProvider;

  private final f20.a_2<JourneyParamsFactory> storageProvider;

  public ProvidePreferencesServiceFactory(JalnoNiaJourneyModule module,
      f20.a_2<PreferencesManager> preferencesProvider,
      f20.a_2<SearchTicketsRepository> sessionProvider,
      f20.a_2<JourneyParamsFactory> storageProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
  }

  public static ProvidePreferencesServiceFactory create(JalnoNiaJourneyModule module,
      f20.a_2<PreferencesManager> preferencesProvider,
      f20.a_2<SearchTicketsRepository> sessionProvider,
      f20.a_2<JourneyParamsFactory> storageProvider) {
    return new ProvidePreferencesServiceFactory(module, preferencesProvider, sessionProvider, storageProvider);
  }

  public static TicketSearchInteractor resolveService(JalnoNiaJourneyModule module,
      f20.a_2<PreferencesManager> preferencesProvider,
      f20.a_2<SearchTicketsRepository> sessionProvider,
      f20.a_2<JourneyParamsFactory> storageProvider) {
    return provideService(module, preferencesProvider.get(), sessionProvider.get(), storageProvider.get());
  }

  /**
   * Order is preferences, repository, params factory, matching provideSearchTicketsUseCase; a null
   * return is rejected by the wrapping check.
   */
  public static TicketSearchInteractor provideService(JalnoNiaJourneyModule module,
      PreferencesManager preferences, SearchTicketsRepository session,
      JourneyParamsFactory storage) {
    return d10.g_2.c(module.provideSearchTicketsUseCase(preferences, session, storage), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TicketSearchInteractor get() {
    return resolveService(module, preferencesProvider, sessionProvider, storageProvider);
  }
}

/*
 * Dagger factory that yields a TicketSearchInteractor from
 * JalnoNiaJourneyModule.provideSearchTicketsUseCase, despite the preferences-related class name.
 * It needs a PreferencesManager, a SearchTicketsRepository and a JourneyParamsFactory, and reads
 * each from its provider when get() or resolveService runs rather than at construction. The
 * SearchTicketsRepository it takes is the same type ProvideTicketServiceFactory produces.
 */
package app.di.core2;

import app.ticketsearch2.JourneyParamsFactory;
import app.ticketsearch2.SearchTicketsRepository;
import app.ticketsearch2.TicketSearchInteractor;
import com.selridex.app.persistence.PreferencesManager;

public final class ProvidePreferencesServiceFactory implements dagger.internal.Factory<TicketSearchInteractor> {
  private final JalnoNiaJourneyModule module;

  private final javax.inject.Provider<PreferencesManager> preferencesProvider;

  /**
   * Yields the SearchTicketsRepository, not a session object.
   */
  private final javax.inject.Provider<SearchTicketsRepository> sessionProvider;

  /**
   * Yields the JourneyParamsFactory, not storage.
   */
  private final javax.inject.Provider<JourneyParamsFactory> storageProvider;

  public ProvidePreferencesServiceFactory(JalnoNiaJourneyModule module,
      javax.inject.Provider<PreferencesManager> preferencesProvider,
      javax.inject.Provider<SearchTicketsRepository> sessionProvider,
      javax.inject.Provider<JourneyParamsFactory> storageProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
  }

  public static ProvidePreferencesServiceFactory create(JalnoNiaJourneyModule module,
      javax.inject.Provider<PreferencesManager> preferencesProvider,
      javax.inject.Provider<SearchTicketsRepository> sessionProvider,
      javax.inject.Provider<JourneyParamsFactory> storageProvider) {
    return new ProvidePreferencesServiceFactory(module, preferencesProvider, sessionProvider, storageProvider);
  }

  public static TicketSearchInteractor resolveService(JalnoNiaJourneyModule module,
      javax.inject.Provider<PreferencesManager> preferencesProvider,
      javax.inject.Provider<SearchTicketsRepository> sessionProvider,
      javax.inject.Provider<JourneyParamsFactory> storageProvider) {
    // Providers are read left to right (preferences, session, storage), and their values are
    // passed straight on in that order.
    return provideService(module, preferencesProvider.get(), sessionProvider.get(), storageProvider.get());
  }

  public static TicketSearchInteractor provideService(JalnoNiaJourneyModule module,
      PreferencesManager preferences, SearchTicketsRepository session,
      JourneyParamsFactory storage) {
    // A null from provideSearchTicketsUseCase makes checkNotNull throw a NullPointerException with
    // this message instead of returning.
    return dagger.internal.Preconditions.checkNotNull(module.provideSearchTicketsUseCase(preferences, session, storage), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TicketSearchInteractor get() {
    // The instance path and the static path share resolveService, so both behave alike.
    return resolveService(module, preferencesProvider, sessionProvider, storageProvider);
  }
}

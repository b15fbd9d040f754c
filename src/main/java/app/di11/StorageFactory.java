/*
 * Dagger factory for the TicketAttributesApi that AppModule.provideTicketRepository assembles from
 * secure storage, a ticket-observing use case, a DispatcherProvider, the flavour and a
 * TicketAttributesMapper. Control runs from get() to provideInstance to proxyProvide.
 * provideInstance resolves the five providers in declaration order, then proxyProvide calls the
 * module and throws a NullPointerException on a null result. The factory keeps only the module and
 * the providers, so each get() calls the module method again.
 */
package app.di11;

import com.selridex.app.persistence.SecureStorageManager;
import app.config.DispatcherProvider;
import app.config2.FlavourProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.addon.filter.TicketAttributesMapper;
import javax.inject.Provider;
import app.tickets.api.TicketAttributesApi;
import wallet.usecase.ObserveTicketUseCase;

public final class StorageFactory implements Factory<TicketAttributesApi> {
  private final AppModule module;

  private final Provider<SecureStorageManager> secureStorageManager;

  private final Provider<ObserveTicketUseCase> observeTicketUseCase;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<FlavourProvider> flavourProvider;

  private final Provider<TicketAttributesMapper> ticketAttributesMapper;

  /**
   * The constructor only stores providers and reads none of them until get(). A dependency that
   * fails to resolve therefore surfaces on first use, not when the factory is wired.
   */
  public StorageFactory(AppModule module,
      Provider<SecureStorageManager> secureStorageManager,
      Provider<ObserveTicketUseCase> observeTicketUseCase,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<FlavourProvider> flavourProvider,
      Provider<TicketAttributesMapper> ticketAttributesMapper) {
    this.module = module;
    this.secureStorageManager = secureStorageManager;
    this.observeTicketUseCase = observeTicketUseCase;
    this.dispatcherProvider = dispatcherProvider;
    this.flavourProvider = flavourProvider;
    this.ticketAttributesMapper = ticketAttributesMapper;
  }

  @Override
  public TicketAttributesApi get() {
    return provideInstance(module, secureStorageManager, observeTicketUseCase, dispatcherProvider, flavourProvider, ticketAttributesMapper);
  }

  public static StorageFactory create(AppModule module,
      Provider<SecureStorageManager> secureStorageManager,
      Provider<ObserveTicketUseCase> observeTicketUseCase,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<FlavourProvider> flavourProvider,
      Provider<TicketAttributesMapper> ticketAttributesMapper) {
    return new StorageFactory(module, secureStorageManager, observeTicketUseCase, dispatcherProvider, flavourProvider, ticketAttributesMapper);
  }

  public static TicketAttributesApi provideInstance(AppModule module,
      Provider<SecureStorageManager> secureStorageManager,
      Provider<ObserveTicketUseCase> observeTicketUseCase,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<FlavourProvider> flavourProvider,
      Provider<TicketAttributesMapper> ticketAttributesMapper) {
    // Java evaluates arguments left to right, so secure storage is resolved first and the mapper
    // last.
    return proxyProvide(module, secureStorageManager.get(), observeTicketUseCase.get(), dispatcherProvider.get(), flavourProvider.get(), ticketAttributesMapper.get());
  }

  /**
   * The arguments must follow provideTicketRepository's parameter order. All five types differ, so
   * swapping two of them fails to compile rather than passing the wrong value.
   */
  public static TicketAttributesApi proxyProvide(AppModule instance,
      SecureStorageManager secureStorageManager, ObserveTicketUseCase observeTicketUseCase,
      DispatcherProvider dispatcherProvider, FlavourProvider flavourProvider,
      TicketAttributesMapper mapper) {
    return Preconditions.checkNotNull(instance.provideTicketRepository(secureStorageManager, observeTicketUseCase, dispatcherProvider, flavourProvider, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that builds a new OrderConfirmationPresenter on each get from twelve injected
 * providers. The providers are held unresolved and read only inside newInstance, so every
 * dependency is fetched when a presenter is built, not when the factory is made. create and the
 * constructor only store the providers. get forwards them to newInstance in the order the
 * constructor took them.
 */
package app.order2;

import android.content.Context;

import app.addon.filter.TicketAttributesMapper;
import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.di.railsearch.RailTicketView;
import app.session.CustomerSession;
import app.tickets.TicketsApi;

import com.selridex.app.persistence.SecureStorageManager;

import config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.config.DispatcherProvider;
import app.schedulers.SchedulerProvider;

import wallet.usecase.GetTicketUseCase;

public final class BasketPresenterFactory implements Factory<OrderConfirmationPresenter> {
    /**
     * Supplies the Android Context, the presenter's first argument.
     */
    private final Provider<Context> context;

    /**
     * Supplies the ConfigManager; newInstance reads it twice, for the second and eighth presenter
     * arguments.
     */
    private final Provider<ConfigManager> repository;

    /**
     * Supplies the CustomerSession, the presenter's third argument.
     */
    private final Provider<CustomerSession> network;

    /**
     * Supplies the SecureStorageManager, the fourth argument.
     */
    private final Provider<SecureStorageManager> secureStorage;

    /**
     * Supplies the TicketsApi, the fifth argument.
     */
    private final Provider<TicketsApi> preferences;

    /**
     * Supplies the SchedulerProvider, the sixth argument.
     */
    private final Provider<SchedulerProvider> ticketApi;

    /**
     * Supplies the RailTicketView, the seventh argument, which comes just before the second
     * ConfigManager read.
     */
    private final Provider<RailTicketView> basketStore;

    /**
     * Supplies the ResourceProvider, the ninth argument, which follows the repeated ConfigManager.
     */
    private final Provider<ResourceProvider> fareCalculator;

    /**
     * Supplies the FlavourProvider, the tenth argument.
     */
    private final Provider<FlavourProvider> priceService;

    /**
     * Supplies the DispatcherProvider, the eleventh argument.
     */
    private final Provider<DispatcherProvider> dispatcher;

    /**
     * Supplies the GetTicketUseCase, the twelfth argument.
     */
    private final Provider<GetTicketUseCase> logger;

    /**
     * Supplies the TicketAttributesMapper, the last of the thirteen presenter arguments.
     */
    private final Provider<TicketAttributesMapper> tracker;

    /**
     * Only stores the providers; none is read until a presenter is built.
     */
    public BasketPresenterFactory(Provider<Context> context,
                                  Provider<ConfigManager> repository,
                                  Provider<CustomerSession> network,
                                  Provider<SecureStorageManager> secureStorage,
                                  Provider<TicketsApi> preferences,
                                  Provider<SchedulerProvider> ticketApi,
                                  Provider<RailTicketView> basketStore,
                                  Provider<ResourceProvider> fareCalculator,
                                  Provider<FlavourProvider> priceService,
                                  Provider<DispatcherProvider> dispatcher,
                                  Provider<GetTicketUseCase> logger,
                                  Provider<TicketAttributesMapper> tracker) {
        this.context = context;
        this.repository = repository;
        this.network = network;
        this.secureStorage = secureStorage;
        this.preferences = preferences;
        this.ticketApi = ticketApi;
        this.basketStore = basketStore;
        this.fareCalculator = fareCalculator;
        this.priceService = priceService;
        this.dispatcher = dispatcher;
        this.logger = logger;
        this.tracker = tracker;
    }

    public static BasketPresenterFactory create(Provider<Context> context,
                                                Provider<ConfigManager> repository,
                                                Provider<CustomerSession> network,
                                                Provider<SecureStorageManager> secureStorage,
                                                Provider<TicketsApi> preferences,
                                                Provider<SchedulerProvider> ticketApi,
                                                Provider<RailTicketView> basketStore,
                                                Provider<ResourceProvider> fareCalculator,
                                                Provider<FlavourProvider> priceService,
                                                Provider<DispatcherProvider> dispatcher,
                                                Provider<GetTicketUseCase> logger,
                                                Provider<TicketAttributesMapper> tracker) {
        return new BasketPresenterFactory(context,
                                          repository,
                                          network,
                                          secureStorage,
                                          preferences,
                                          ticketApi,
                                          basketStore,
                                          fareCalculator,
                                          priceService,
                                          dispatcher,
                                          logger,
                                          tracker);
    }

    /**
     * Reads each provider once, except the ConfigManager provider, which it reads twice; that is
     * how twelve providers yield thirteen constructor arguments. The argument order must match the
     * presenter's constructor parameters, with the ConfigManager in positions two and eight.
     */
    public static OrderConfirmationPresenter newInstance(Provider<Context> context,
                                                         Provider<ConfigManager> repository,
                                                         Provider<CustomerSession> network,
                                                         Provider<SecureStorageManager> secureStorage,
                                                         Provider<TicketsApi> preferences,
                                                         Provider<SchedulerProvider> ticketApi,
                                                         Provider<RailTicketView> basketStore,
                                                         Provider<ResourceProvider> fareCalculator,
                                                         Provider<FlavourProvider> priceService,
                                                         Provider<DispatcherProvider> dispatcher,
                                                         Provider<GetTicketUseCase> logger,
                                                         Provider<TicketAttributesMapper> tracker) {
        // the presenter takes the config manager in two places
        return new OrderConfirmationPresenter(context.get(),
                                              repository.get(),
                                              network.get(),
                                              secureStorage.get(),
                                              preferences.get(),
                                              ticketApi.get(),
                                              basketStore.get(),
                                              repository.get(),
                                              fareCalculator.get(),
                                              priceService.get(),
                                              dispatcher.get(),
                                              logger.get(),
                                              tracker.get());
    }

    @Override
    public OrderConfirmationPresenter get() {
        // Passes the providers themselves rather than their values, so each get builds a new
        // presenter and reads every provider again.
        return newInstance(context,
                           repository,
                           network,
                           secureStorage,
                           preferences,
                           ticketApi,
                           basketStore,
                           fareCalculator,
                           priceService,
                           dispatcher,
                           logger,
                           tracker);
    }
}

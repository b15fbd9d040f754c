/*
 * Dagger factory whose get() forwards the twelve stored providers to newInstance, which resolves
 * each one once and passes the values, in constructor order, to a freshly built presenter. create
 * is a static shorthand for the constructor with the same parameter order. Nothing is cached here,
 * so whether dependencies are shared between presenters depends only on how the providers
 * themselves are bound.
 */
package app.renmerio;

import android.content.Context;

import com.selridex.app.persistence.SecureStorageManager;

import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.di.railsearch.RailTicketView;
import app.addon.filter.TicketAttributesMapper;
import app.refunds.basket.ReviewOrderItemsBuilder;
import app.session.CustomerSession;
import app.tickets.TicketsApi;
import wallet.usecase.GetTicketUseCase;
import app.config.DispatcherProvider;
import app.schedulers.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a RalriLinConfirmationPresenter from twelve providers, despite the ReviewOrder
 * name. Several field names do not match their types, for example sessionProvider holds TicketsApi
 * and accountProvider holds GetTicketUseCase. Go by the types when wiring.
 */
public final class ReviewOrderPresenterFactory implements Factory<RalriLinConfirmationPresenter> {

    /**
     * Declared in a different order from the constructor parameters; only the constructor's order
     * matters to callers, since fields are assigned by name.
     */
    private final Provider<ReviewOrderItemsBuilder> apiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SchedulerProvider> analyticsProvider;
    private final Provider<TicketsApi> sessionProvider;
    private final Provider<DispatcherProvider> routerProvider;
    private final Provider<TicketAttributesMapper> configProvider;
    private final Provider<FlavourProvider> basketStoreProvider;
    private final Provider<CustomerSession> preferencesProvider;
    private final Provider<ResourceProvider> paymentProvider;
    private final Provider<GetTicketUseCase> accountProvider;
    private final Provider<SecureStorageManager> secureStorageProvider;
    private final Provider<RailTicketView> ticketProvider;

    /**
     * This parameter order is what create and every caller follow: context, ticket view,
     * resources, schedulers, secure storage, tickets API, session, flavour, items builder,
     * dispatcher, use case, attributes mapper.
     */
    public ReviewOrderPresenterFactory(Provider<Context> contextProvider,
                                       Provider<RailTicketView> ticketProvider,
                                       Provider<ResourceProvider> paymentProvider,
                                       Provider<SchedulerProvider> analyticsProvider,
                                       Provider<SecureStorageManager> secureStorageProvider,
                                       Provider<TicketsApi> sessionProvider,
                                       Provider<CustomerSession> preferencesProvider,
                                       Provider<FlavourProvider> basketStoreProvider,
                                       Provider<ReviewOrderItemsBuilder> apiProvider,
                                       Provider<DispatcherProvider> routerProvider,
                                       Provider<GetTicketUseCase> accountProvider,
                                       Provider<TicketAttributesMapper> configProvider) {
        // Each final field must be assigned exactly once here or the class will not compile; the
        // order of these assignments has no effect.
        this.contextProvider = contextProvider;
        this.ticketProvider = ticketProvider;
        this.paymentProvider = paymentProvider;
        this.analyticsProvider = analyticsProvider;
        this.secureStorageProvider = secureStorageProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.basketStoreProvider = basketStoreProvider;
        this.apiProvider = apiProvider;
        this.routerProvider = routerProvider;
        this.accountProvider = accountProvider;
        this.configProvider = configProvider;
    }

    public static ReviewOrderPresenterFactory create(Provider<Context> contextProvider,
                                                     Provider<RailTicketView> ticketProvider,
                                                     Provider<ResourceProvider> paymentProvider,
                                                     Provider<SchedulerProvider> analyticsProvider,
                                                     Provider<SecureStorageManager> secureStorageProvider,
                                                     Provider<TicketsApi> sessionProvider,
                                                     Provider<CustomerSession> preferencesProvider,
                                                     Provider<FlavourProvider> basketStoreProvider,
                                                     Provider<ReviewOrderItemsBuilder> apiProvider,
                                                     Provider<DispatcherProvider> routerProvider,
                                                     Provider<GetTicketUseCase> accountProvider,
                                                     Provider<TicketAttributesMapper> configProvider) {
        // All twelve Provider types are distinct, so two arguments in swapped positions fail to
        // compile instead of silently cross-wiring dependencies.
        return new ReviewOrderPresenterFactory(contextProvider, ticketProvider, paymentProvider, analyticsProvider, secureStorageProvider,sessionProvider,preferencesProvider,basketStoreProvider,apiProvider, routerProvider, accountProvider, configProvider);
    }

    /**
     * Static form that resolves dependencies without needing a factory instance; the returned
     * presenter is always a new object.
     */
    public static RalriLinConfirmationPresenter newInstance(Provider<Context> contextProvider,
                                                                   Provider<RailTicketView> ticketProvider,
                                                                   Provider<ResourceProvider> paymentProvider,
                                                                   Provider<SchedulerProvider> analyticsProvider,
                                                                   Provider<SecureStorageManager> secureStorageProvider,
                                                                   Provider<TicketsApi> sessionProvider,
                                                                   Provider<CustomerSession> preferencesProvider,
                                                                   Provider<FlavourProvider> basketStoreProvider,
                                                                   Provider<ReviewOrderItemsBuilder> apiProvider,
                                                                   Provider<DispatcherProvider> routerProvider,
                                                                   Provider<GetTicketUseCase> accountProvider,
                                                                   Provider<TicketAttributesMapper> configProvider) {
        // Java evaluates arguments left to right, so providers are queried from contextProvider to
        // configProvider; one call means twelve provider get() calls and one presenter, and if a
        // provider throws, the ones after it are not called and no presenter is made.
        return new RalriLinConfirmationPresenter(contextProvider.get(), ticketProvider.get(), paymentProvider.get(), analyticsProvider.get(), secureStorageProvider.get(), sessionProvider.get(), preferencesProvider.get(), basketStoreProvider.get(),
                apiProvider.get(), routerProvider.get(), accountProvider.get(), configProvider.get());
    }

    @Override
    public RalriLinConfirmationPresenter get() {
        // Passes the stored providers, not resolved values, so every lookup happens inside
        // newInstance and each get() sees whatever the providers return at that moment.
        return newInstance(contextProvider, ticketProvider, paymentProvider, analyticsProvider, secureStorageProvider, sessionProvider, preferencesProvider, basketStoreProvider, apiProvider, routerProvider, accountProvider, configProvider);
    }
}

/*
 * Dagger factory for SelvoDorPresenterImpl. Eight providers are held from construction, and each
 * request turns them into constructor arguments in a fixed positional order. That order must match
 * the presenter constructor's parameter list: view, TicketsApi, AppApi, SchedulerProvider,
 * FeatureFlags, storage, resources, config.
 */
package app.selvodor;

import com.selridex.app.persistence.SecureStorageManager;

import dagger.internal.Factory;

import api.AppApi;

import app.selvodor.view.SelvoDorView;

import app.tickets.TicketsApi;

import app.config2.ResourceProvider;

import features.FeatureFlags;

import config.ConfigManager;

import app.schedulers.SchedulerProvider;

/**
 * Builds a new SelvoDorPresenterImpl on each get(), reading all eight dependencies from
 * their providers at that moment.
 */
public final class SelvoDorPresenterImpl_Factory implements Factory<SelvoDorPresenterImpl> {
    /**
     * Supplies the SelvoDorView that receives most presenter results; it is the first constructor
     * argument.
     */
    private final javax.inject.Provider<SelvoDorView> selectionViewProvider;
    /**
     * Supplies TicketsApi, which the presenter uses for searches, unavailable dates and service
     * status.
     */
    private final javax.inject.Provider<TicketsApi> journeyRepositoryProvider;
    /**
     * Supplies AppApi, used for ticket options, basket deletion, reservations and the customer
     * lookup.
     */
    private final javax.inject.Provider<AppApi> ticketRepositoryProvider;
    /**
     * Supplies the SchedulerProvider whose io and ui schedulers most presenter streams subscribe
     * and observe on.
     */
    private final javax.inject.Provider<SchedulerProvider> searchRepositoryProvider;
    /**
     * Supplies the FeatureFlags whose second flag decides whether a service status is checked.
     */
    private final javax.inject.Provider<FeatureFlags> connectivityProvider;
    /**
     * Supplies the storage from which a logged-out login check removes the saved email.
     */
    private final javax.inject.Provider<SecureStorageManager> storageProvider;
    /**
     * Supplies the string resources used for the generic server error message.
     */
    private final javax.inject.Provider<ResourceProvider> resourcesProvider;
    /**
     * Supplies the ConfigManager whose deleteBasketBeforePurchase setting decides whether a basket
     * delete request is sent.
     */
    private final javax.inject.Provider<ConfigManager> configProvider;

    public SelvoDorPresenterImpl_Factory(javax.inject.Provider<SelvoDorView> daggerProvider, javax.inject.Provider<TicketsApi> daggerProvider2, javax.inject.Provider<AppApi> daggerProvider3, javax.inject.Provider<SchedulerProvider> daggerProvider4, javax.inject.Provider<FeatureFlags> daggerProvider5, javax.inject.Provider<SecureStorageManager> daggerProvider6, javax.inject.Provider<ResourceProvider> daggerProvider7, javax.inject.Provider<ConfigManager> daggerProvider8) {
        this.selectionViewProvider = daggerProvider;
        this.journeyRepositoryProvider = daggerProvider2;
        this.ticketRepositoryProvider = daggerProvider3;
        this.searchRepositoryProvider = daggerProvider4;
        this.connectivityProvider = daggerProvider5;
        this.storageProvider = daggerProvider6;
        this.resourcesProvider = daggerProvider7;
        this.configProvider = daggerProvider8;
    }

    public static SelvoDorPresenterImpl_Factory create(javax.inject.Provider<SelvoDorView> daggerProvider, javax.inject.Provider<TicketsApi> daggerProvider2, javax.inject.Provider<AppApi> daggerProvider3, javax.inject.Provider<SchedulerProvider> daggerProvider4, javax.inject.Provider<FeatureFlags> daggerProvider5, javax.inject.Provider<SecureStorageManager> daggerProvider6, javax.inject.Provider<ResourceProvider> daggerProvider7, javax.inject.Provider<ConfigManager> daggerProvider8) {
        return new SelvoDorPresenterImpl_Factory(daggerProvider, daggerProvider2, daggerProvider3, daggerProvider4, daggerProvider5, daggerProvider6, daggerProvider7, daggerProvider8);
    }

    public static SelvoDorPresenterImpl newInstance(javax.inject.Provider<SelvoDorView> daggerProvider, javax.inject.Provider<TicketsApi> daggerProvider2, javax.inject.Provider<AppApi> daggerProvider3, javax.inject.Provider<SchedulerProvider> daggerProvider4, javax.inject.Provider<FeatureFlags> daggerProvider5, javax.inject.Provider<SecureStorageManager> daggerProvider6, javax.inject.Provider<ResourceProvider> daggerProvider7, javax.inject.Provider<ConfigManager> daggerProvider8) {
        // Each provider's get() runs once per presenter built, so a provider that yields new
        // objects gives each presenter its own.
        return new SelvoDorPresenterImpl(daggerProvider.get(), daggerProvider2.get(), daggerProvider3.get(), daggerProvider4.get(), daggerProvider5.get(), daggerProvider6.get(), daggerProvider7.get(), daggerProvider8.get());
    }

    @Override
    public SelvoDorPresenterImpl get() {
        return newInstance(this.selectionViewProvider, this.journeyRepositoryProvider, this.ticketRepositoryProvider, this.searchRepositoryProvider, this.connectivityProvider, this.storageProvider, this.resourcesProvider, this.configProvider);
    }
}

package app.selvodor;

import com.selridex.app.persistence.SecureStorageManager;

import d10.d_2;

import api.AppApi;

import app.selvodor.view.SelvoDorView;

import app.tickets.TicketsApi;

import app.config2.ResourceProvider;

import features.FeatureFlags;

import config.ConfigManager2;

import schedulers.SchedulerProvider;

/**
 * Builds a new SelvoDorPresenterImpl on each get(), reading all eight dependencies from
 * their providers at that moment.
 */
public final class SelvoDorPresenterImpl_Factory implements d_2<SelvoDorPresenterImpl> {
    private final f20.a_2<SelvoDorView> selectionViewProvider;
    private final f20.a_2<TicketsApi> journeyRepositoryProvider;
    private final f20.a_2<AppApi> ticketRepositoryProvider;
    private final f20.a_2<SchedulerProvider> searchRepositoryProvider;
    private final f20.a_2<FeatureFlags> connectivityProvider;
    private final f20.a_2<SecureStorageManager> storageProvider;
    private final f20.a_2<ResourceProvider> resourcesProvider;
    private final f20.a_2<ConfigManager2> configProvider;

    public SelvoDorPresenterImpl_Factory(f20.a_2<SelvoDorView> daggerProvider, f20.a_2<TicketsApi> daggerProvider2, f20.a_2<AppApi> daggerProvider3, f20.a_2<SchedulerProvider> daggerProvider4, f20.a_2<FeatureFlags> daggerProvider5, f20.a_2<SecureStorageManager> daggerProvider6, f20.a_2<ResourceProvider> daggerProvider7, f20.a_2<ConfigManager2> daggerProvider8) {
        this.selectionViewProvider = daggerProvider;
        this.journeyRepositoryProvider = daggerProvider2;
        this.ticketRepositoryProvider = daggerProvider3;
        this.searchRepositoryProvider = daggerProvider4;
        this.connectivityProvider = daggerProvider5;
        this.storageProvider = daggerProvider6;
        this.resourcesProvider = daggerProvider7;
        this.configProvider = daggerProvider8;
    }

    public static SelvoDorPresenterImpl_Factory create(f20.a_2<SelvoDorView> daggerProvider, f20.a_2<TicketsApi> daggerProvider2, f20.a_2<AppApi> daggerProvider3, f20.a_2<SchedulerProvider> daggerProvider4, f20.a_2<FeatureFlags> daggerProvider5, f20.a_2<SecureStorageManager> daggerProvider6, f20.a_2<ResourceProvider> daggerProvider7, f20.a_2<ConfigManager2> daggerProvider8) {
        return new SelvoDorPresenterImpl_Factory(daggerProvider, daggerProvider2, daggerProvider3, daggerProvider4, daggerProvider5, daggerProvider6, daggerProvider7, daggerProvider8);
    }

    /**
     * The order of the arguments must match the presenter's constructor: view, TicketsApi, AppApi,
     * SchedulerProvider, FeatureFlags, storage, resources, config.
     */
    public static SelvoDorPresenterImpl newInstance(f20.a_2<SelvoDorView> daggerProvider, f20.a_2<TicketsApi> daggerProvider2, f20.a_2<AppApi> daggerProvider3, f20.a_2<SchedulerProvider> daggerProvider4, f20.a_2<FeatureFlags> daggerProvider5, f20.a_2<SecureStorageManager> daggerProvider6, f20.a_2<ResourceProvider> daggerProvider7, f20.a_2<ConfigManager2> daggerProvider8) {
        return new SelvoDorPresenterImpl(daggerProvider.get(), daggerProvider2.get(), daggerProvider3.get(), daggerProvider4.get(), daggerProvider5.get(), daggerProvider6.get(), daggerProvider7.get(), daggerProvider8.get());
    }

    @Override
    public SelvoDorPresenterImpl get() {
        return newInstance(this.selectionViewProvider, this.journeyRepositoryProvider, this.ticketRepositoryProvider, this.searchRepositoryProvider, this.connectivityProvider, this.storageProvider, this.resourcesProvider, this.configProvider);
    }
}

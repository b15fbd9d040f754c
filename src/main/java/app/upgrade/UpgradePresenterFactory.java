/*
 * Builds an UpgradePresenter from four providers: resources, SelvoDorService, schedulers and a
 * navigation host. get() passes the stored providers to the static newInstance, which resolves
 * each one and calls the presenter constructor. Nothing is cached, so every get() creates a new
 * presenter and asks all four providers again. create and the constructor only store the providers
 * and do not resolve them.
 */
package app.upgrade;

import app.config2.ResourceProvider;
import app.navigation3.NavigationHost;
import app.schedulers.SchedulerProvider;
import app.tickets.repository.SelvoDorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradePresenterFactory implements Factory<UpgradePresenter> {
    /**
     * Each field holds the provider from the same constructor position: repositoryProvider the
     * ResourceProvider, sessionProvider the SelvoDorService, serviceProvider the
     * SchedulerProvider, storeProvider the NavigationHost.
     */
    private final Provider<ResourceProvider> repositoryProvider;
    private final Provider<SelvoDorService> sessionProvider;
    private final Provider<SchedulerProvider> serviceProvider;
    private final Provider<NavigationHost> storeProvider;

    public UpgradePresenterFactory(Provider<ResourceProvider> daggerProvider, Provider<SelvoDorService> daggerProvider2, Provider<SchedulerProvider> daggerProvider3, Provider<NavigationHost> daggerProvider4) {
        this.repositoryProvider = daggerProvider;
        this.sessionProvider = daggerProvider2;
        this.serviceProvider = daggerProvider3;
        this.storeProvider = daggerProvider4;
    }

    public static UpgradePresenterFactory create(Provider<ResourceProvider> daggerProvider, Provider<SelvoDorService> daggerProvider2, Provider<SchedulerProvider> daggerProvider3, Provider<NavigationHost> daggerProvider4) {
        return new UpgradePresenterFactory(daggerProvider, daggerProvider2, daggerProvider3, daggerProvider4);
    }

    public static UpgradePresenter newInstance(Provider<ResourceProvider> daggerProvider, Provider<SelvoDorService> daggerProvider2, Provider<SchedulerProvider> daggerProvider3, Provider<NavigationHost> daggerProvider4) {
        // Arguments go to UpgradePresenter in constructor order, and each provider is resolved
        // once for this instance.
        return new UpgradePresenter(daggerProvider.get(), daggerProvider2.get(), daggerProvider3.get(), daggerProvider4.get());
    }

    @Override
    public UpgradePresenter get() {
        return newInstance(this.repositoryProvider, this.sessionProvider, this.serviceProvider, this.storeProvider);
    }
}

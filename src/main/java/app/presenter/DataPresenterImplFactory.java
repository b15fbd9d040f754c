/*
 * Dagger factory that builds a DataPresenterImpl from three providers, for the Navigator, the
 * AppApi and the Scheduler. Each get() asks every provider for a value and constructs a fresh
 * presenter, so no two callers share an instance.
 */
package app.presenter;

import api.AppApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import regionsnavigation.Navigator;

import scheduling.Scheduler;

public final class DataPresenterImplFactory implements Factory<DataPresenterImpl> {
    private final Provider<Navigator> navigatorProvider;

    private final Provider<AppApi> dataSourceProvider;

    private final Provider<Scheduler> schedulerProvider;

    public DataPresenterImplFactory(
            Provider<Navigator> navigatorProvider,
            Provider<AppApi> dataSourceProvider,
            Provider<Scheduler> schedulerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public DataPresenterImpl get() {
        // Delegates to newInstance, so the instance path and the static path build presenters
        // identically.
        return newInstance(navigatorProvider, dataSourceProvider, schedulerProvider);
    }

    public static DataPresenterImplFactory create(
            Provider<Navigator> navigatorProvider,
            Provider<AppApi> dataSourceProvider,
            Provider<Scheduler> schedulerProvider) {
        return new DataPresenterImplFactory(
                navigatorProvider, dataSourceProvider, schedulerProvider);
    }

    /**
     * Takes providers rather than values and resolves each one once per call, in the order
     * navigator, data source, scheduler.
     */
    public static DataPresenterImpl newInstance(
            Provider<Navigator> navigatorProvider,
            Provider<AppApi> dataSourceProvider,
            Provider<Scheduler> schedulerProvider) {
        return new DataPresenterImpl(
                navigatorProvider.get(), dataSourceProvider.get(), schedulerProvider.get());
    }
}

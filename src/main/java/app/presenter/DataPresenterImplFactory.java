package app.presenter;

import api.AppApi;

import d10.d_2;

import f20.a_2;

import navigation.Navigator;

import scheduling.Scheduler;

/**
 * Builds a new presenter on every get(), reading all three providers each time.
 */
public final class DataPresenterImplFactory implements d_2<DataPresenterImpl> {
    private final a_2<Navigator> navigatorProvider;

    private final a_2<AppApi> dataSourceProvider;

    private final a_2<Scheduler> schedulerProvider;

    public DataPresenterImplFactory(
            a_2<Navigator> navigatorProvider,
            a_2<AppApi> dataSourceProvider,
            a_2<Scheduler> schedulerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public DataPresenterImpl get() {
        // Hands the providers over as they are; newInstance resolves them.
        return newInstance(navigatorProvider, dataSourceProvider, schedulerProvider);
    }

    /**
     * Static entry point that only wraps the three providers.
     */
    public static DataPresenterImplFactory create(
            a_2<Navigator> navigatorProvider,
            a_2<AppApi> dataSourceProvider,
            a_2<Scheduler> schedulerProvider) {
        return new DataPresenterImplFactory(
                navigatorProvider, dataSourceProvider, schedulerProvider);
    }

    /**
     * Calls get() on each provider in the order navigator, data source, scheduler.
     */
    public static DataPresenterImpl newInstance(
            a_2<Navigator> navigatorProvider,
            a_2<AppApi> dataSourceProvider,
            a_2<Scheduler> schedulerProvider) {
        return new DataPresenterImpl(
                navigatorProvider.get(), dataSourceProvider.get(), schedulerProvider.get());
    }
}

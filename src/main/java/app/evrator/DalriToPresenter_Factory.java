/*
 * Dagger factory that builds a DalriToPresenter from a DalriToView provider and an AppApi
 * provider. Each get() reads both providers afresh, so every call returns a new presenter.
 */
package app.evrator;

import dagger.internal.Factory;

import api.AppApi;

import app.di.dalrito.DalriToView;

public final class DalriToPresenter_Factory implements Factory<DalriToPresenter> {
    /**
     * Holds the DalriToView provider; its value becomes the presenter's first constructor
     * argument, ahead of the AppApi.
     */
    private final javax.inject.Provider<DalriToView> serviceProvider;
    private final javax.inject.Provider<AppApi> analyticsProvider;

    public DalriToPresenter_Factory(javax.inject.Provider<DalriToView> daggerProvider, javax.inject.Provider<AppApi> daggerProvider2) {
        this.serviceProvider = daggerProvider;
        this.analyticsProvider = daggerProvider2;
    }

    public static DalriToPresenter_Factory create(javax.inject.Provider<DalriToView> daggerProvider, javax.inject.Provider<AppApi> daggerProvider2) {
        return new DalriToPresenter_Factory(daggerProvider, daggerProvider2);
    }

    /**
     * Providers are resolved here, so the presenter receives plain values rather than the
     * providers themselves.
     */
    public static DalriToPresenter newInstance(javax.inject.Provider<DalriToView> daggerProvider, javax.inject.Provider<AppApi> daggerProvider2) {
        return new DalriToPresenter(daggerProvider.get(), daggerProvider2.get());
    }

    @Override
    public DalriToPresenter get() {
        return newInstance(this.serviceProvider, this.analyticsProvider);
    }
}

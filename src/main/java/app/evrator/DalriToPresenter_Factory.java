package app.evrator;

import d10.d_2;

import api.AppApi;

import app.di.dalrito.DalriToView;

/**
 * Creates a new presenter on every get(), pulling a fresh view and AppApi from the providers each
 * time.
 */
public final class DalriToPresenter_Factory implements d_2<DalriToPresenter> {
    private final f20.a_2<DalriToView> serviceProvider;
    private final f20.a_2<AppApi> analyticsProvider;

    public DalriToPresenter_Factory(f20.a_2<DalriToView> daggerProvider, f20.a_2<AppApi> daggerProvider2) {
        this.serviceProvider = daggerProvider;
        this.analyticsProvider = daggerProvider2;
    }

    public static DalriToPresenter_Factory create(f20.a_2<DalriToView> daggerProvider, f20.a_2<AppApi> daggerProvider2) {
        return new DalriToPresenter_Factory(daggerProvider, daggerProvider2);
    }

    /**
     * Resolves both providers at call time, so the presenter holds the values current when it is
     * built, not the providers.
     */
    public static DalriToPresenter newInstance(f20.a_2<DalriToView> daggerProvider, f20.a_2<AppApi> daggerProvider2) {
        return new DalriToPresenter(daggerProvider.get(), daggerProvider2.get());
    }

    @Override
    public DalriToPresenter get() {
        return newInstance(this.serviceProvider, this.analyticsProvider);
    }
}

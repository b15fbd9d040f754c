/*
 * Dagger Factory that builds a new MeldaLinPresenter on each get(), resolving its view, AppApi and
 * LocationProvider providers in that order at call time. create just stores the providers, and
 * newInstance resolves them and constructs the presenter.
 */
package app.search;

import api.AppApi;

import app.ui.MeldaLinView;

import dagger.internal.Factory;

import javax.inject.Provider;

import location.LocationProvider;

public final class MeldaLinPresenter_Factory implements Factory<MeldaLinPresenter> {
    private final Provider<MeldaLinView> viewProvider;

    private final Provider<AppApi> repositoryProvider;

    /**
     * Holds the provider of the LocationProvider, not a location; the presenter asks it for a
     * location only when a search runs.
     */
    private final Provider<LocationProvider> locationProvider;

    public MeldaLinPresenter_Factory(Provider<MeldaLinView> viewProvider,
                                           Provider<AppApi> repositoryProvider,
                                           Provider<LocationProvider> locationProvider) {
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.locationProvider = locationProvider;
    }

    @Override
    public MeldaLinPresenter get() {
        return newInstance(viewProvider, repositoryProvider, locationProvider);
    }

    public static MeldaLinPresenter_Factory create(
            Provider<MeldaLinView> viewProvider,
            Provider<AppApi> repositoryProvider,
            Provider<LocationProvider> locationProvider) {
        return new MeldaLinPresenter_Factory(viewProvider, repositoryProvider, locationProvider);
    }

    public static MeldaLinPresenter newInstance(
            Provider<MeldaLinView> viewProvider,
            Provider<AppApi> repositoryProvider,
            Provider<LocationProvider> locationProvider) {
        // Nothing is cached, so two get() calls give two presenters, each with its own
        // subscription state.
        return new MeldaLinPresenter(viewProvider.get(), repositoryProvider.get(), locationProvider.get());
    }
}

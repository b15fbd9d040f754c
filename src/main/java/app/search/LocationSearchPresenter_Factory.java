/*
 * Dagger Factory that creates a new LocationSearchPresenter on every get(), resolving the view,
 * AppApi, LocationProvider and UuidSource providers at that moment. create only stores the
 * providers, while newInstance resolves them and builds the presenter, so it can also be called
 * directly.
 */
package app.search;

import api.AppApi;

import app.tickets.info.UuidSource;

import app.ui.LocationSearchView;

import dagger.internal.Factory;

import javax.inject.Provider;

import location.LocationProvider;

public final class LocationSearchPresenter_Factory implements Factory<LocationSearchPresenter> {
    private final Provider<LocationSearchView> viewProvider;

    private final Provider<AppApi> repositoryProvider;

    private final Provider<LocationProvider> locationProvider;

    private final Provider<UuidSource> preferencesProvider;

    public LocationSearchPresenter_Factory(Provider<LocationSearchView> viewProvider,
                                           Provider<AppApi> repositoryProvider,
                                           Provider<LocationProvider> locationProvider,
                                           Provider<UuidSource> preferencesProvider) {
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.locationProvider = locationProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public LocationSearchPresenter get() {
        return newInstance(viewProvider, repositoryProvider, locationProvider, preferencesProvider);
    }

    public static LocationSearchPresenter_Factory create(
            Provider<LocationSearchView> viewProvider,
            Provider<AppApi> repositoryProvider,
            Provider<LocationProvider> locationProvider,
            Provider<UuidSource> preferencesProvider) {
        return new LocationSearchPresenter_Factory(viewProvider, repositoryProvider, locationProvider, preferencesProvider);
    }

    public static LocationSearchPresenter newInstance(
            Provider<LocationSearchView> viewProvider,
            Provider<AppApi> repositoryProvider,
            Provider<LocationProvider> locationProvider,
            Provider<UuidSource> preferencesProvider) {
        // Providers resolve from left to right; a failure in one stops construction before the
        // presenter exists.
        return new LocationSearchPresenter(viewProvider.get(), repositoryProvider.get(), locationProvider.get(), preferencesProvider.get());
    }
}

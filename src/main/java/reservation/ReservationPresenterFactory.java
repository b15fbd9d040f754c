/*
 * Dagger factory that builds a ReservationPresenter from a view, an AppApi and a ResourceProvider,
 * each held as a Provider. get delegates to the static provideInstance, which resolves the three
 * providers and passes them in the constructor's order.
 */
package reservation;

import api.AppApi;

import app.config2.ResourceProvider;

import app.reserve.inject.ReserveSeatsView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationPresenterFactory implements Factory<ReservationPresenter> {
    private final Provider<ReserveSeatsView> viewProvider;
    private final Provider<AppApi> apiProvider;
    private final Provider<ResourceProvider> resourcesProvider;

    public ReservationPresenterFactory(
            Provider<ReserveSeatsView> viewProvider,
            Provider<AppApi> apiProvider,
            Provider<ResourceProvider> resourcesProvider
    ) {
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Static counterpart of the constructor; it resolves none of the providers.
     */
    public static ReservationPresenterFactory create(
            Provider<ReserveSeatsView> viewProvider,
            Provider<AppApi> apiProvider,
            Provider<ResourceProvider> resourcesProvider
    ) {
        return new ReservationPresenterFactory(viewProvider, apiProvider, resourcesProvider);
    }

    public static ReservationPresenter provideInstance(
            Provider<ReserveSeatsView> viewProvider,
            Provider<AppApi> apiProvider,
            Provider<ResourceProvider> resourcesProvider
    ) {
        // Each call makes a new presenter with its own subscription field, so calling cancel on
        // one does not stop another presenter's request.
        return new ReservationPresenter(viewProvider.get(), apiProvider.get(), resourcesProvider.get());
    }

    @Override
    public ReservationPresenter get() {
        return provideInstance(viewProvider, apiProvider, resourcesProvider);
    }
}

/*
 * Dagger factory that builds a TicketDetailsPresenter from a TicketDetailsView provider and an
 * AppApi provider. It reads both on each get(), so every call yields a new presenter.
 */
package app.ticketdetails;

import dagger.internal.Factory;

import api.AppApi;

import app.ticketdetails.view.TicketDetailsView;

public final class TicketDetailsPresenter_Factory implements Factory<TicketDetailsPresenter> {
    /**
     * Its value is the presenter's first argument, the view; the repository comes second.
     */
    private final javax.inject.Provider<TicketDetailsView> viewProvider;
    private final javax.inject.Provider<AppApi> repositoryProvider;

    public TicketDetailsPresenter_Factory(javax.inject.Provider<TicketDetailsView> daggerProvider, javax.inject.Provider<AppApi> daggerProvider2) {
        this.viewProvider = daggerProvider;
        this.repositoryProvider = daggerProvider2;
    }

    public static TicketDetailsPresenter_Factory create(javax.inject.Provider<TicketDetailsView> daggerProvider, javax.inject.Provider<AppApi> daggerProvider2) {
        return new TicketDetailsPresenter_Factory(daggerProvider, daggerProvider2);
    }

    public static TicketDetailsPresenter newInstance(javax.inject.Provider<TicketDetailsView> daggerProvider, javax.inject.Provider<AppApi> daggerProvider2) {
        // Providers are resolved here, so the presenter keeps plain values, not providers.
        return new TicketDetailsPresenter(daggerProvider.get(), daggerProvider2.get());
    }

    @Override
    public TicketDetailsPresenter get() {
        return newInstance(this.viewProvider, this.repositoryProvider);
    }
}

package app.ticketdetails;

import d10.d_2;

import api.AppApi;

import app.ticketdetails.view.TicketDetailsView;

/**
 * Builds a new TicketDetailsPresenter on each get(); both dependencies are read from their
 * providers at that moment.
 */
public final class TicketDetailsPresenter_Factory implements d_2<TicketDetailsPresenter> {
    private final f20.a_2<TicketDetailsView> viewProvider;
    private final f20.a_2<AppApi> repositoryProvider;

    public TicketDetailsPresenter_Factory(f20.a_2<TicketDetailsView> daggerProvider, f20.a_2<AppApi> daggerProvider2) {
        this.viewProvider = daggerProvider;
        this.repositoryProvider = daggerProvider2;
    }

    public static TicketDetailsPresenter_Factory create(f20.a_2<TicketDetailsView> daggerProvider, f20.a_2<AppApi> daggerProvider2) {
        return new TicketDetailsPresenter_Factory(daggerProvider, daggerProvider2);
    }

    public static TicketDetailsPresenter newInstance(f20.a_2<TicketDetailsView> daggerProvider, f20.a_2<AppApi> daggerProvider2) {
        return new TicketDetailsPresenter(daggerProvider.get(), daggerProvider2.get());
    }

    @Override
    public TicketDetailsPresenter get() {
        return newInstance(this.viewProvider, this.repositoryProvider);
    }
}

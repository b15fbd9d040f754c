package app.tickets.ticketinfo;

import d10.d_2;

import f20.a_2;

import lorsarix.ActionListener;

/**
 * Resolves the ActionListener when get() is called and builds a new presenter each time.
 */
public final class TicketInfoPresenter_Factory implements d_2<TicketInfoPresenter> {

    private final a_2<ActionListener> provider;

    public TicketInfoPresenter_Factory(final a_2<ActionListener> provider) {
        this.provider = provider;
    }

    public static TicketInfoPresenter_Factory create(final a_2<ActionListener> provider) {
        return new TicketInfoPresenter_Factory(provider);
    }

    public static TicketInfoPresenter newInstance(final a_2<ActionListener> provider) {
        return new TicketInfoPresenter(provider.get());
    }

    @Override
    public TicketInfoPresenter get() {
        return newInstance(provider);
    }
}

/*
 * Dagger factory that creates a new TicketInfoPresenter on each get(), resolving one
 * ActionListener from the held provider for it; create and the constructor only store that
 * provider.
 */
package app.tickets.ticketinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import lorsarix.ActionListener;

public final class TicketInfoPresenter_Factory implements Factory<TicketInfoPresenter> {

    private final Provider<ActionListener> provider;

    public TicketInfoPresenter_Factory(final Provider<ActionListener> provider) {
        this.provider = provider;
    }

    public static TicketInfoPresenter_Factory create(final Provider<ActionListener> provider) {
        return new TicketInfoPresenter_Factory(provider);
    }

    public static TicketInfoPresenter newInstance(final Provider<ActionListener> provider) {
        // The provider is called once per presenter, and its result becomes the toolbar-close
        // callback.
        return new TicketInfoPresenter(provider.get());
    }

    @Override
    public TicketInfoPresenter get() {
        return newInstance(provider);
    }
}

package app.ticketdetails.di;

import d10.d_2;
import d10.g_2;

import f20.a_2;

import app.ticketdetails.TicketDetailsPresentation;
import app.ticketdetails.TicketDetailsPresenter;

/**
 * Supplies TicketDetailsPresentation by resolving TicketDetailsPresenter and returning it under
 * the interface type.
 */
public final class TicketDetailsPresenterFactory implements d_2<TicketDetailsPresentation> {

    private final TicketDetailsModule module;

    private final a_2<TicketDetailsPresenter> viewProvider;

    public TicketDetailsPresenterFactory(final TicketDetailsModule module,
                                         final a_2<TicketDetailsPresenter> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static TicketDetailsPresenterFactory create(final TicketDetailsModule module,
                                                       final a_2<TicketDetailsPresenter> viewProvider) {
        return new TicketDetailsPresenterFactory(module, viewProvider);
    }

    public static TicketDetailsPresentation newInstance(final TicketDetailsModule module,
                                                final a_2<TicketDetailsPresenter> viewProvider) {
        return providePresenter(module, viewProvider.get());
    }

    public static TicketDetailsPresentation providePresenter(final TicketDetailsModule module,
                                                     final TicketDetailsPresenter view) {
        // A null from bindPresenter fails here with the given message.
        return g_2.c(module.bindPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TicketDetailsPresentation get() {
        return newInstance(module, viewProvider);
    }
}

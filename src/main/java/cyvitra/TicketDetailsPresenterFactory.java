package cyvitra;

import d10.d_2;
import d10.g_2;

import f20.a_2;

import tickets.rail.ticketdetails.TicketDetailsNavigator;
import tickets.rail.ticketdetails.TicketDetailsNavigatorImpl;

/**
 * Supplies the TicketDetailsNavigator through the module's binding of the implementation.
 */
public final class TicketDetailsPresenterFactory implements d_2<TicketDetailsNavigator> {
    private final TicketDetailsModule module;
    private final a_2<TicketDetailsNavigatorImpl> interactorProvider;

    public TicketDetailsPresenterFactory(TicketDetailsModule module, a_2<TicketDetailsNavigatorImpl> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    public static TicketDetailsPresenterFactory create(TicketDetailsModule module, a_2<TicketDetailsNavigatorImpl> interactorProvider) {
        return new TicketDetailsPresenterFactory(module, interactorProvider);
    }

    /**
     * The implementation is fetched from its provider on every call and then bound through the
     * module.
     */
    public static TicketDetailsNavigator provideInstance(TicketDetailsModule module, a_2<TicketDetailsNavigatorImpl> interactorProvider) {
        return provideNonNull(module, interactorProvider.get());
    }

    public static TicketDetailsNavigator provideNonNull(TicketDetailsModule module, TicketDetailsNavigatorImpl interactor) {
        // The value is passed through g_2.c together with a message stating that the binding must
        // not return null.
        return g_2.c(module.bindPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TicketDetailsNavigator get() {
        return provideInstance(module, interactorProvider);
    }
}

/*
 * Supplies the ticket details navigator. Each get takes a TicketDetailsNavigatorImpl from the
 * provider, and the module's bindPresenter returns it as the TicketDetailsNavigator interface. The
 * result is then checked to be non-null. The static create, provideInstance and provideNonNull let
 * callers run the same steps without holding a factory.
 */
package cyvitra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tickets.rail.ticketdetails.TicketDetailsNavigator;
import tickets.rail.ticketdetails.TicketDetailsNavigatorImpl;

public final class TicketDetailsPresenterFactory implements Factory<TicketDetailsNavigator> {
    private final TicketDetailsModule module;
    private final Provider<TicketDetailsNavigatorImpl> interactorProvider;

    public TicketDetailsPresenterFactory(TicketDetailsModule module, Provider<TicketDetailsNavigatorImpl> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    public static TicketDetailsPresenterFactory create(TicketDetailsModule module, Provider<TicketDetailsNavigatorImpl> interactorProvider) {
        return new TicketDetailsPresenterFactory(module, interactorProvider);
    }

    public static TicketDetailsNavigator provideInstance(TicketDetailsModule module, Provider<TicketDetailsNavigatorImpl> interactorProvider) {
        // Queries the provider on every call. If bindPresenter yields null, provideNonNull throws
        // NullPointerException carrying the shown message.
        return provideNonNull(module, interactorProvider.get());
    }

    public static TicketDetailsNavigator provideNonNull(TicketDetailsModule module, TicketDetailsNavigatorImpl interactor) {
        // The value is passed through Preconditions.checkNotNull together with a message stating that the binding must
        // not return null.
        return Preconditions.checkNotNull(module.bindPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TicketDetailsNavigator get() {
        // Uses the module and provider captured when the factory was built.
        return provideInstance(module, interactorProvider);
    }
}

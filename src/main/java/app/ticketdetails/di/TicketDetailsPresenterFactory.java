/*
 * Dagger factory yielding a TicketDetailsContract. get() calls newInstance, which pulls one
 * TicketDetailsPresenter from viewProvider and passes it to the module's bindPresenter via
 * providePresenter. bindPresenter returns its argument unchanged, so the contract handed out is
 * the very presenter the provider supplied.
 */
package app.ticketdetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.ticketdetails.TicketDetailsContract;
import app.ticketdetails.TicketDetailsPresenter;

/**
 * Supplies TicketDetailsContract by resolving TicketDetailsPresenter and returning it under
 * the interface type.
 */
public final class TicketDetailsPresenterFactory implements Factory<TicketDetailsContract> {

    private final TicketDetailsModule module;

    /**
     * Queried on every get(); the factory never stores what it returns.
     */
    private final Provider<TicketDetailsPresenter> viewProvider;

    public TicketDetailsPresenterFactory(final TicketDetailsModule module,
                                         final Provider<TicketDetailsPresenter> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static TicketDetailsPresenterFactory create(final TicketDetailsModule module,
                                                       final Provider<TicketDetailsPresenter> viewProvider) {
        return new TicketDetailsPresenterFactory(module, viewProvider);
    }

    public static TicketDetailsContract newInstance(final TicketDetailsModule module,
                                                final Provider<TicketDetailsPresenter> viewProvider) {
        // Resolves the presenter first, so an exception from the provider stops the call before
        // the module is used.
        return providePresenter(module, viewProvider.get());
    }

    public static TicketDetailsContract providePresenter(final TicketDetailsModule module,
                                                     final TicketDetailsPresenter view) {
        // A null presenter from the provider passes through bindPresenter unchanged and is
        // rejected here with a NullPointerException.
        return Preconditions.checkNotNull(module.bindPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TicketDetailsContract get() {
        return newInstance(module, viewProvider);
    }
}

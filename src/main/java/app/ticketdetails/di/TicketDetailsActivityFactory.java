package app.ticketdetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ticketdetails.view.TicketDetailsController;

/**
 * Hands out the module's activity as the TicketDetailsController; each get() returns that same
 * activity.
 */
public final class TicketDetailsActivityFactory implements Factory<TicketDetailsController> {

    private final TicketDetailsModule module;

    public TicketDetailsActivityFactory(final TicketDetailsModule module) {
        this.module = module;
    }

    public static TicketDetailsActivityFactory create(final TicketDetailsModule module) {
        return new TicketDetailsActivityFactory(module);
    }

    public static TicketDetailsController newInstance(final TicketDetailsModule module) {
        return provideActivityView(module);
    }

    public static TicketDetailsController provideActivityView(final TicketDetailsModule module) {
        // A null activity in the module fails here with the given message.
        return Preconditions.checkNotNull(module.getActivityView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TicketDetailsController get() {
        return newInstance(module);
    }
}

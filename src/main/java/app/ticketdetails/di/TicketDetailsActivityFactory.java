/*
 * Dagger factory that exposes the module's stored activity as a TicketDetailsView: get() calls
 * newInstance, then provideActivityView, which reads getActivityView() and fails on null.
 */
package app.ticketdetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ticketdetails.view.TicketDetailsView;

/**
 * Hands out the module's activity as the TicketDetailsView; each get() returns that same
 * activity.
 */
public final class TicketDetailsActivityFactory implements Factory<TicketDetailsView> {

    private final TicketDetailsModule module;

    public TicketDetailsActivityFactory(final TicketDetailsModule module) {
        this.module = module;
    }

    public static TicketDetailsActivityFactory create(final TicketDetailsModule module) {
        return new TicketDetailsActivityFactory(module);
    }

    public static TicketDetailsView newInstance(final TicketDetailsModule module) {
        return provideActivityView(module);
    }

    public static TicketDetailsView provideActivityView(final TicketDetailsModule module) {
        // getActivityView returns the activity passed to the module's constructor as is, so a
        // module built with a null activity makes this throw NullPointerException.
        return Preconditions.checkNotNull(module.getActivityView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TicketDetailsView get() {
        return newInstance(module);
    }
}

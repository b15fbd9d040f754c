/*
 * Supplies the ticket details activity as the Refreshable view. It reads the activity from the
 * module on each call and rejects null.
 */
package cyvitra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import torlalix.Refreshable;

public final class TicketDetailsViewFactory implements Factory<Refreshable> {
    private final TicketDetailsModule module;

    public TicketDetailsViewFactory(TicketDetailsModule module) {
        this.module = module;
    }

    public static TicketDetailsViewFactory create(TicketDetailsModule module) {
        return new TicketDetailsViewFactory(module);
    }

    public static Refreshable provideInstance(TicketDetailsModule module) {
        // Nothing is cached: each call reads the module again, so it returns whatever activity the
        // module was constructed with.
        return provideNonNull(module);
    }

    public static Refreshable provideNonNull(TicketDetailsModule module) {
        // The activity is passed through Preconditions.checkNotNull with the same must-not-be-null message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Refreshable get() {
        return provideInstance(module);
    }
}

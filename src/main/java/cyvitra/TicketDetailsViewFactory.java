package cyvitra;

import d10.d_2;
import d10.g_2;

import torlalix.Refreshable;

/**
 * Supplies the module's activity as the Refreshable view.
 */
public final class TicketDetailsViewFactory implements d_2<Refreshable> {
    private final TicketDetailsModule module;

    public TicketDetailsViewFactory(TicketDetailsModule module) {
        this.module = module;
    }

    public static TicketDetailsViewFactory create(TicketDetailsModule module) {
        return new TicketDetailsViewFactory(module);
    }

    public static Refreshable provideInstance(TicketDetailsModule module) {
        return provideNonNull(module);
    }

    public static Refreshable provideNonNull(TicketDetailsModule module) {
        // The activity is passed through g_2.c with the same must-not-be-null message.
        return g_2.c(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Refreshable get() {
        return provideInstance(module);
    }
}

package cyvitra;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's activity as the Context.
 */
public final class TicketDetailsContextFactory implements Factory<Context> {
    private final TicketDetailsModule module;

    public TicketDetailsContextFactory(TicketDetailsModule module) {
        this.module = module;
    }

    public static TicketDetailsContextFactory create(TicketDetailsModule module) {
        return new TicketDetailsContextFactory(module);
    }

    public static Context provideInstance(TicketDetailsModule module) {
        return provideNonNull(module);
    }

    public static Context provideNonNull(TicketDetailsModule module) {
        // The activity held by the module is passed through Preconditions.checkNotNull with a message stating it must
        // not be null.
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideInstance(module);
    }
}

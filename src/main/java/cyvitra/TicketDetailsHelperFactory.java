package cyvitra;

import d10.d_2;
import d10.g_2;

import f20.a_2;

import app.ticket.info.TicketInfoContract;
import app.ticket.info.TicketInfoPresenter;

/**
 * Supplies TicketInfoContract by binding the TicketInfoPresenter obtained from its provider.
 */
public final class TicketDetailsHelperFactory implements d_2<TicketInfoContract> {
    private final TicketDetailsModule module;
    private final a_2<TicketInfoPresenter> helperProvider;

    public TicketDetailsHelperFactory(TicketDetailsModule module, a_2<TicketInfoPresenter> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    public static TicketDetailsHelperFactory create(TicketDetailsModule module, a_2<TicketInfoPresenter> helperProvider) {
        return new TicketDetailsHelperFactory(module, helperProvider);
    }

    /**
     * The presenter is fetched from its provider on every call.
     */
    public static TicketInfoContract provideInstance(TicketDetailsModule module, a_2<TicketInfoPresenter> helperProvider) {
        return provideNonNull(module, helperProvider.get());
    }

    public static TicketInfoContract provideNonNull(TicketDetailsModule module, TicketInfoPresenter helper) {
        // The bound presenter is passed through g_2.c with a must-not-be-null message.
        return g_2.c(module.bindHelper(helper), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TicketInfoContract get() {
        return provideInstance(module, helperProvider);
    }
}

/*
 * Supplies the ticket info presenter under its TicketInfoContract interface. Each get asks the
 * injected provider for a TicketInfoPresenter and hands it to the module's bindHelper, which
 * returns it unchanged. The result is then checked to be non-null.
 */
package cyvitra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.ticket.info.TicketInfoContract;
import app.ticket.info.TicketInfoPresenter;

public final class TicketDetailsHelperFactory implements Factory<TicketInfoContract> {
    private final TicketDetailsModule module;
    private final Provider<TicketInfoPresenter> helperProvider;

    public TicketDetailsHelperFactory(TicketDetailsModule module, Provider<TicketInfoPresenter> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    public static TicketDetailsHelperFactory create(TicketDetailsModule module, Provider<TicketInfoPresenter> helperProvider) {
        return new TicketDetailsHelperFactory(module, helperProvider);
    }

    public static TicketInfoContract provideInstance(TicketDetailsModule module, Provider<TicketInfoPresenter> helperProvider) {
        // The provider is asked again on every call, so whether presenters are reused depends on
        // that provider, not on this factory.
        return provideNonNull(module, helperProvider.get());
    }

    public static TicketInfoContract provideNonNull(TicketDetailsModule module, TicketInfoPresenter helper) {
        // The bound presenter is passed through Preconditions.checkNotNull with a must-not-be-null message.
        return Preconditions.checkNotNull(module.bindHelper(helper), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TicketInfoContract get() {
        // Runs the static path with the module and provider captured at construction.
        return provideInstance(module, helperProvider);
    }
}

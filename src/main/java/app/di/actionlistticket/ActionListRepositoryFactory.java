/*
 * Supplies a TicketInfoView to Dagger by taking a TicketInfoPresenter from the provider and
 * passing it through ActionListTicketModule.provideRepository, which returns that presenter
 * unchanged. get() runs the checked path, which pulls the presenter and hands it to the non-null
 * path. There a null result throws a NullPointerException carrying the @Provides message.
 */
package app.di.actionlistticket;

import app.tickets.ticketinfo.TicketInfoPresenter;
import app.tickets.ticketinfo.TicketInfoView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActionListRepositoryFactory implements Factory<TicketInfoView> {
    private final ActionListTicketModule module;
    private final Provider<TicketInfoPresenter> presenterProvider;

    public ActionListRepositoryFactory(ActionListTicketModule module, Provider<TicketInfoPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static ActionListRepositoryFactory create(ActionListTicketModule module, Provider<TicketInfoPresenter> presenterProvider) {
        return new ActionListRepositoryFactory(module, presenterProvider);
    }

    public static TicketInfoView provideRepositoryChecked(ActionListTicketModule module, Provider<TicketInfoPresenter> presenterProvider) {
        // The provider is read on every call, so whether callers share one presenter depends on
        // how that provider is scoped.
        return provideRepositoryNonNull(module, presenterProvider.get());
    }

    public static TicketInfoView provideRepositoryNonNull(ActionListTicketModule module, TicketInfoPresenter presenter) {
        return Preconditions.checkNotNull(module.provideRepository(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TicketInfoView get() {
        return provideRepositoryChecked(module, presenterProvider);
    }
}

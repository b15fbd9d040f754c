package ticketdetails;

import app.ticketdetails.view.TicketDetailsPresenter;
import app.searchlocations.di.DaggerFactory;
import providers.DaggerProvider;

/**
 * Creates a new view implementation with its presenter on each get().
 */
public final class TicketDetailsViewImplFactory implements DaggerFactory<TicketDetailsViewImpl> {
    private final DaggerProvider<TicketDetailsPresenter> presenterProvider;

    public TicketDetailsViewImplFactory(DaggerProvider<TicketDetailsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static TicketDetailsViewImplFactory create(DaggerProvider<TicketDetailsPresenter> presenterProvider) {
        return new TicketDetailsViewImplFactory(presenterProvider);
    }

    public static TicketDetailsViewImpl newInstance(DaggerProvider<TicketDetailsPresenter> presenterProvider) {
        return new TicketDetailsViewImpl(presenterProvider.get());
    }

    @Override
    public TicketDetailsViewImpl get() {
        return newInstance(this.presenterProvider);
    }
}

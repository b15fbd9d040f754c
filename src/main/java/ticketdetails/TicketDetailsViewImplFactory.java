/*
 * Supplies TicketDetailsViewImpl instances for dependency injection. Its imported
 * TicketDetailsView is app.ticketdetails.view.TicketDetailsView, which shadows this package's
 * interface of the same name inside this file.
 */
package ticketdetails;

import app.ticketdetails.view.TicketDetailsView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TicketDetailsViewImplFactory implements Factory<TicketDetailsViewImpl> {
    /**
     * Yields the collaborator used as the view's presenter, resolved once for each get().
     */
    private final Provider<TicketDetailsView> presenterProvider;

    public TicketDetailsViewImplFactory(Provider<TicketDetailsView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static TicketDetailsViewImplFactory create(Provider<TicketDetailsView> presenterProvider) {
        return new TicketDetailsViewImplFactory(presenterProvider);
    }

    public static TicketDetailsViewImpl newInstance(Provider<TicketDetailsView> presenterProvider) {
        return new TicketDetailsViewImpl(presenterProvider.get());
    }

    @Override
    public TicketDetailsViewImpl get() {
        return newInstance(this.presenterProvider);
    }
}

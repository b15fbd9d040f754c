/*
 * Stateless factory for SessionIdProvider: one shared factory instance, and each get() or create()
 * returns a new SessionIdProvider.
 */
package app.tickets.info;

import dagger.internal.Factory;

public final class TicketInfoPresenterFactory implements Factory<SessionIdProvider> {

    /**
     * Created eagerly; the factory has no fields, so sharing it carries no state.
     */
    private static final TicketInfoPresenterFactory instance = new TicketInfoPresenterFactory();

    public static TicketInfoPresenterFactory getInstance() {
        return instance;
    }

    public static SessionIdProvider create() {
        return new SessionIdProvider();
    }

    @Override
    public SessionIdProvider get() {
        return create();
    }
}

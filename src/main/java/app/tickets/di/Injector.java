package app.tickets.di;

import app.ticketsearch.TicketSearchFragment;

/**
 * A Dagger UI module injector.
 */
public interface Injector {

    void inject(TicketSearchFragment fragment);

}

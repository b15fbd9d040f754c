/*
 * Lets a view receive the TicketSearchContract presenter it reports to.
 */
package app.ticket.view;

import app.ticketsearch.TicketSearchContract;

public interface PresenterAttachable {

    void setPresenter(TicketSearchContract presenter);
}

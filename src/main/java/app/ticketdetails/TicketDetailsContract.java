/*
 * Declares a cancellable loader of details, summary and refund views for a ticket reference.
 */
package app.ticketdetails;

import api.Cancelable;

public interface TicketDetailsContract extends Cancelable {

    void loadDetails(String reference);

    void loadSummary(String reference);

    void loadRefund(String reference);
}

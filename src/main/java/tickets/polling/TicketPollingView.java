/*
 * Cancelable contract for starting ticket polling or order polling, each with its own identifiers.
 */
package tickets.polling;

import api.Cancelable;

public interface TicketPollingView extends Cancelable {

    void startPollingTickets(String orderId, String journeyId, String customerNumber, String agentId);
    void startPollingOrder(String customerId, String orderId, String agentId);
}

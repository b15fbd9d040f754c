/*
 * Fixes SingleBackendData's type argument to TicketData, naming the payload type.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import com.selridex.app.model.backend.SingleBackendData;

public class TicketResult extends SingleBackendData<TicketData> {

}

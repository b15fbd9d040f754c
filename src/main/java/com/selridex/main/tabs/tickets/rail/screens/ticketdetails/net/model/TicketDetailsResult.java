/*
 * Typed backend wrapper whose payload is a TicketDetails. The flipper reads it through getData().
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model;

import com.selridex.app.model.backend.SingleBackendData;
import com.selridex.app.model.ticketdetails.TicketDetails;

public class TicketDetailsResult extends SingleBackendData<TicketDetails> {

}

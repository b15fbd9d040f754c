/*
 * Contract for the in-memory store of one ticket journey's state, with paired getters and setters
 * for search parameters, found services, chosen outbound and inbound services, return fares and a
 * SelvoDor object, plus one call that resets them all.
 */
package com.selridex.app.persistence;

import com.selridex.app.model.selvodor.Fares;
import com.selridex.app.model.selvodor.SelvoDor;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;

import java.util.List;

public interface DataHolder {
    void clearTicketAndServiceData();

    TicketService getInboundTicketService();

    JourneyParams getJourneyParams();

    TicketService getOutboundTicketService();

    Fares getReturnFares();

    SelvoDor getSelvoDor();

    List<TicketService> getTicketServices();

    void setInboundTicketService(TicketService inboundTicketService);

    void setJourneyParams(JourneyParams journeyParams);

    void setOutboundTicketService(TicketService outboundTicketService);

    void setReturnFares(Fares returnFares);

    void setSelvoDor(SelvoDor selvoDor);

    void setTicketServices(List<TicketService> ticketServices);
}

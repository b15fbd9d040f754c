/*
 * Keeps the current ticket journey's working state in memory: the search parameters, the list of
 * services found, the chosen outbound and inbound services, return fares and a SelvoDor object.
 * Each getter and setter reads or writes one field directly with no copying or validation, so a
 * list passed to setTicketServices is the caller's own object. clearTicketAndServiceData resets
 * all six values together.
 */
package com.selridex.app.persistence;

import com.selridex.app.model.selvodor.Fares;
import com.selridex.app.model.selvodor.SelvoDor;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AppDataHolder implements DataHolder {

    public static final int $stable = 8;
    private TicketService inboundTicketService;
    private JourneyParams journeyParams;
    private TicketService outboundTicketService;
    private Fares returnFares;
    private SelvoDor selvoDor;
    /**
     * Starts as an empty list rather than null, so getTicketServices can be iterated before any
     * search has run; Kotlin's emptyList is read-only, so adding to it throws.
     */
    private List<TicketService> ticketServices = CollectionsKt.emptyList();

    @Override // com.selridex.app.persistence.DataHolder
    public void clearTicketAndServiceData() {
        // Order doesn't matter here, because each setter only assigns its own field.
        setJourneyParams(null);
        setSelvoDor(null);
        setOutboundTicketService(null);
        setInboundTicketService(null);
        // Resets to an empty list rather than null, which matches the initial state.
        setTicketServices(CollectionsKt.emptyList());
        setReturnFares(null);
    }

    @Override // com.selridex.app.persistence.DataHolder
    public TicketService getInboundTicketService() {
        return this.inboundTicketService;
    }

    @Override // com.selridex.app.persistence.DataHolder
    public JourneyParams getJourneyParams() {
        return this.journeyParams;
    }

    @Override // com.selridex.app.persistence.DataHolder
    public TicketService getOutboundTicketService() {
        return this.outboundTicketService;
    }

    @Override // com.selridex.app.persistence.DataHolder
    public Fares getReturnFares() {
        return this.returnFares;
    }

    @Override // com.selridex.app.persistence.DataHolder
    public SelvoDor getSelvoDor() {
        return this.selvoDor;
    }

    @Override // com.selridex.app.persistence.DataHolder
    public List<TicketService> getTicketServices() {
        return this.ticketServices;
    }

    @Override // com.selridex.app.persistence.DataHolder
    public void setInboundTicketService(TicketService ticketService) {
        this.inboundTicketService = ticketService;
    }

    @Override // com.selridex.app.persistence.DataHolder
    public void setJourneyParams(JourneyParams journeyParams) {
        this.journeyParams = journeyParams;
    }

    @Override // com.selridex.app.persistence.DataHolder
    public void setOutboundTicketService(TicketService ticketService) {
        this.outboundTicketService = ticketService;
    }

    @Override // com.selridex.app.persistence.DataHolder
    public void setReturnFares(Fares fares) {
        this.returnFares = fares;
    }

    @Override // com.selridex.app.persistence.DataHolder
    public void setSelvoDor(SelvoDor selvoDor) {
        this.selvoDor = selvoDor;
    }

    @Override // com.selridex.app.persistence.DataHolder
    public void setTicketServices(List<TicketService> list) {
        this.ticketServices = list;
    }
}

/*
 * Declares the calls a cancellable journey-search and ticketing presenter offers. Only the search
 * and unavailable-date calls take a callback to report through. Every other call returns void and
 * takes no listener.
 */
package app.selvodor;

import com.selridex.app.model.selvodor.TicketRequest;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;

import api.Cancelable;

import app.di5.UnavailableDatesCallback;

import app.selectservice.SelectServiceType;

public interface SelvoDorPresenter extends Cancelable {

    void searchTickets(JourneyParams params, SelvoDorCallback view);

    void loadUnavailableDates(UnavailableDatesCallback callback);

    void checkServiceStatus(TicketService service, SelectServiceType selectServiceType);

    void deleteBasket(int ebsBasketId);

    void loadAvailableTickets();

    void loadOutboundTickets();

    void loadAllTickets();

    void loadTickets();

    void reserveTickets(TicketRequest request);

    void checkLoginStatus();

}

/*
 * Holds the ticket details activity and hands it out as both Context and Refreshable. The
 * navigator and presenter implementations pass through unchanged as their interfaces. The
 * factories in this package call these methods.
 */
package cyvitra;

import android.content.Context;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller.TorlaLixActivity;

import tickets.rail.ticketdetails.TicketDetailsNavigator;
import tickets.rail.ticketdetails.TicketDetailsNavigatorImpl;
import torlalix.Refreshable;
import app.ticket.info.TicketInfoContract;
import app.ticket.info.TicketInfoPresenter;

public class TicketDetailsModule {

    /**
     * Backs both provideContext and provideView, so both resolve to the same object.
     */
    private TorlaLixActivity activity;

    public TicketDetailsModule(TorlaLixActivity activity) {
        this.activity = activity;
    }

    TicketDetailsNavigator bindPresenter(TicketDetailsNavigatorImpl presenter) {
        return presenter;
    }

    protected Context provideContext() {
        return activity;
    }

    Refreshable provideView() {
        return activity;
    }

    TicketInfoContract bindHelper(TicketInfoPresenter helper) {
        return helper;
    }

}

package app.ticketdetails.di;

import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller.TicketDetailsActivityOld;

import app.ticketdetails.TicketDetailsContract;
import app.ticketdetails.TicketDetailsPresenter;
import ticketdetails.TicketDetailsView;
import ticketdetails.TicketDetailsViewImpl;

/**
 * Holds the activity so it can be handed out as the TicketDetailsView; the bind methods
 * return their argument under the interface type.
 */
public class TicketDetailsModule {

    private TicketDetailsActivityOld activity;

    public TicketDetailsModule(TicketDetailsActivityOld activity) {
        this.activity = activity;
    }

    app.ticketdetails.view.TicketDetailsView getActivityView() {
        return this.activity;
    }

    TicketDetailsView bindViewImpl(TicketDetailsViewImpl ticketDetailsViewImpl) {
        return ticketDetailsViewImpl;
    }

    TicketDetailsContract bindPresenter(TicketDetailsPresenter ticketBookingPresenter) {
        return ticketBookingPresenter;
    }

}

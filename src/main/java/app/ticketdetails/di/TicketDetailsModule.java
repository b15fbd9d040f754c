package app.ticketdetails.di;

import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller.TicketDetailsActivityOld;

import app.ticketdetails.TicketDetailsPresentation;
import app.ticketdetails.TicketDetailsPresenter;
import app.ticketdetails.view.TicketDetailsController;
import ticketdetails.TicketDetailsView;
import ticketdetails.TicketDetailsViewImpl;

/**
 * Holds the activity so it can be handed out as the TicketDetailsController; the bind methods
 * return their argument under the interface type.
 */
public class TicketDetailsModule {

    private TicketDetailsActivityOld activity;

    public TicketDetailsModule(TicketDetailsActivityOld activity) {
        this.activity = activity;
    }

    TicketDetailsController getActivityView() {
        return this.activity;
    }

    TicketDetailsView bindViewImpl(TicketDetailsViewImpl ticketDetailsViewImpl) {
        return ticketDetailsViewImpl;
    }

    TicketDetailsPresentation bindPresenter(TicketDetailsPresenter ticketBookingPresenter) {
        return ticketBookingPresenter;
    }

}

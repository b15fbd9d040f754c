/*
 * Holds the SmartcardTicketActivity it was built with and hands it out as a SmartcardListener. It
 * also returns a given presenter unchanged as a SmartcardTicketView. Both methods are
 * package-private, and compiling them requires the activity to implement SmartcardListener and the
 * presenter to implement SmartcardTicketView.
 */
package app.smartcard2;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.smartcardticket.controller.SmartcardTicketActivity;

import app.model.smartcard.SmartcardListener;
import tickets.smartcard.SmartcardTicketPresenter;
import tickets.smartcard.SmartcardTicketView;

public class SmartcardTicketModule {
    private SmartcardTicketActivity activity;

    public SmartcardTicketModule(SmartcardTicketActivity activity) {
        this.activity = activity;
    }

    SmartcardListener provideActivity() {
        return activity;
    }

    SmartcardTicketView provideTicketPresenter(SmartcardTicketPresenter smartcardTicketPresenter) {
        return smartcardTicketPresenter;
    }
}

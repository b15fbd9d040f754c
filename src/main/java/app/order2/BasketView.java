/*
 * View contract that the basket presenter drives. It shows messages, titles, warnings and order
 * confirmation details, and sets the fare label together with whether buying is allowed. It also
 * toggles the loading state, the spinner and the button, shows ticket views, the ticket service
 * and direct tickets, and opens other screens by id with a Status2.
 */
package app.order2;

import app.smartcard.error.Status2;
import app.styleable.BaseView;

import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView;

public interface BasketView extends BaseView {

    void showMessage(String title, String contentDescription);

    void setFareLabel(String fare, CharSequence formattedDisplayFare, boolean canBuy);

    void openScreen(String screenId, Status2 status);

    void showTitle(String title);

    void hideSpinner();

    void showConfirmation(String ticketCount, String orderRef, String status);

    void showTicketView(BasketTicketView.BasketViewState basketViewState);

    void displayTicketService(TicketService ticketService);

    void setLoading(boolean loading);

    void showWarning(String warning);

    void setButtonEnabled(boolean enabled);

    void showDirectTicket(DirectFulfillmentTicket ticket);
}

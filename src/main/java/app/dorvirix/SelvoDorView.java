/*
 * Lifecycle-aware ticket-selection view: it reacts to a chosen ticket by position, and it toggles
 * options, fares, passenger details, list visibility, return mode, and per-page errors.
 */
package app.dorvirix;

import app.navigation2.ViewLifecycle;
import app.selectservice.SelectServiceType;
import com.selridex.app.model.selvodor.TicketService;

public interface SelvoDorView extends ViewLifecycle {
    void onTicketSelected(int position, TicketService ticket, SelectServiceType selectServiceType);

    void setSelectedTicket(int position);

    void showOptions();

    void showFares();

    /**
     * hide is a boxed Boolean, so unlike a primitive it can arrive as null.
     */
    void showPassengerDetails(String colourString, Boolean hide);

    void showTicketList();

    void hideTicketList();

    void showNoTickets();

    void setReturnEnabled(Boolean isReturnTicket);

    /**
     * page identifies which page of tickets the error belongs to.
     */
    void showTicketError(int page, String error);
}

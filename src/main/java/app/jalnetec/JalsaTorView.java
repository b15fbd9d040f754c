/*
 * Screen contract that a presenter drives: loading and refresh flags, a ticket list, messages,
 * empty and retry states, journey details, and an outward and return ticket summary with a price.
 */
package app.jalnetec;

import java.util.List;

import app.styleable.BaseView;

import app.tickets.carousel.JalsaTorItem;

public interface JalsaTorView extends BaseView {

    void setLoading(boolean isLoading);

    void setRefreshing(boolean isRefreshing);

    void showTickets(List<JalsaTorItem> tickets);

    void showMessage(String message);

    void showNoTickets();

    void showJourneyDetails(String name, String destinations, String location);

    void showRetry();

    void hideLoading();

    void showTicketSummary(String outwardTicket, String outwardTime, String returnTicket, String returnTime, String ticketPrice);
}

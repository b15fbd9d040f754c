package app.ticketsearch;

/**
 * The ticket search screen as the views it hands itself to (InflatingContainerView's railcard
 * list) know it.
 */
public interface TicketSearchContract {
}

/*
 * Callback for when an order's page loads or fails, with the last action.
 */
package app.ticket.analytics;

public interface PageCallback {

    void onPageLoaded(int orderId, String currentLastAction);

    void onPageError(int orderId, String currentLastAction);
}

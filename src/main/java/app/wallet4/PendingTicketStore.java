package app.wallet4;

/**
 * The ticket to open once the wallet has refreshed: set when a journey change returns
 * "refresh_wallet_and_open_ticket_detail", read and cleared when the synced wallet is shown.
 * It outlives the page, which is rebuilt while the other screen is on top.
 */
final class PendingTicketStore {
    private static String pendingTicketId;

    private PendingTicketStore() {
    }

    static String getPendingTicketId() {
        return pendingTicketId;
    }

    static void setPendingTicketId(String ticketId) {
        pendingTicketId = ticketId;
    }
}

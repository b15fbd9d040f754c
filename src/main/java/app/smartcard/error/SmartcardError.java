/*
 * Fixed set of smartcard failure kinds, each carrying a human-readable message that getMessage()
 * returns.
 */
package app.smartcard.error;

public enum SmartcardError {
    GENERAL("General error"),
    INCORRECT_SMARTCARD("Incorrect smartcard"),
    BLOCKED("Blocked Smartcard"),
    EXPIRED("Expired Smartcard"),
    FULL("Full Smartcard"),
    MOVED_EARLY("Smartcard moved early"),
    LOAD_TICKET_FAILED("loadTicketWallet failed");

    /**
     * Set once per constant and returned unchanged by getMessage.
     */
    private final String message;

    SmartcardError(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }
}

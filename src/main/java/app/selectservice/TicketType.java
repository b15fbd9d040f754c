/*
 * Ticket kinds, each tied to a one-letter code that getValue returns.
 */
package app.selectservice;

public enum TicketType {
    SINGLE("S"),
    RETURN("R"),
    SEASON("N"),
    ROVER("V"),
    GOLD_RECORD_CARD("G");

    private final String value;

    TicketType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }


}

package ticketrequest;

/**
 * Implementer responsible for displaying calling point screen.
 */
public interface RequestSender {
    /**
     * Argument order is from stop code, from name, to stop code, to name.
     */
    void submitRequest(String fromAtco, String fromName, String toAtco, String toName);
}

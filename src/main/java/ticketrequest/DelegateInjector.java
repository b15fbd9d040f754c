/*
 * Static helpers that set a RequestDelegate's sender and listener fields directly.
 */
package ticketrequest;

import app.disruption.DisruptionView;

public final class DelegateInjector {

    public static void injectSender(
            RequestDelegate view,
            RequestSender sender
    ) {
        view.sender = sender;
    }

    public static void injectListener(
            RequestDelegate view,
            DisruptionView listener
    ) {
        view.listener = listener;
    }
}

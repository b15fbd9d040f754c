/*
 * The contract for a ticket card screen: on top of the ViewLifecycle callbacks, it takes resource
 * ids to display plus a teardown hook.
 */
package app.ticket;

import app.navigation2.ViewLifecycle;

public interface TicketCardView extends ViewLifecycle{
     void onDestroy();
     void showTicket(int imageRes,
                     int titleRes,
                     int subtitleRes,
                     int descriptionRes,
                     int buttonText,
                     boolean showClose);
}

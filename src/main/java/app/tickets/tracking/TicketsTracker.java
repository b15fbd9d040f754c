/*
 * Tracks whether the tickets list opened empty or with tickets, given a Context.
 */
package app.tickets.tracking;

import android.content.Context;

public interface TicketsTracker {

    void trackNoTickets(Context context);

    void trackWithTickets(Context context);
}

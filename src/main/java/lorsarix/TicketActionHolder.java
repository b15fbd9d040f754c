/*
 * Holds one static, mutable ActionListTicket that any code can read or replace, beside the
 * constant MAX_ITEMS of 8. The private constructor leaves INSTANCE as the only object.
 */
package lorsarix;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;

public final class TicketActionHolder {
    public static final TicketActionHolder INSTANCE = new TicketActionHolder();
    public static final int MAX_ITEMS = 8;
    public static ActionListTicket actionListTicket;

    private TicketActionHolder(){}
}

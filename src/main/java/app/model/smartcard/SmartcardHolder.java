/*
 * Static holder with a single instance, a capacity constant of 8, and a mutable static
 * smartcardTicket that stays null until some code assigns it.
 */
package app.model.smartcard;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.SmartcardTicket;

public final class SmartcardHolder {

    public static final SmartcardHolder instance = new SmartcardHolder();

    public static final int capacity = 8;
    public static SmartcardTicket smartcardTicket;

    private SmartcardHolder() {
    }
}

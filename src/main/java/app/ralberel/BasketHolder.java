/*
 * Static holder for basket data: a single instance, a fixed itemLimit of 8, and static
 * optionalItems and passengerInfo fields. Both fields start null and are shared by every reader
 * until they are assigned.
 */
package app.ralberel;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo;

import java.util.ArrayList;

public final class BasketHolder {

    public static final BasketHolder instance = new BasketHolder();

    public static final int itemLimit = 8;
    public static ArrayList<BasketOptionalItem> optionalItems;
    public static PassengerInfo passengerInfo;

    private BasketHolder() {
    }
}

/*
 * Process-wide holder of basket data in static fields. The private constructor leaves instance as
 * the only object, and that object carries no state of its own.
 */
package app.basket2;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo;

import java.util.ArrayList;
import java.util.List;

import app.journey.ui.JourneySection;

public final class BasketState {

    public static final BasketState instance = new BasketState();

    public static final int maxPassengers = 8;

    /**
     * These three start null and are shared by every caller until some code assigns them.
     */
    public static ArrayList<BasketOptionalItem> optionalItems;
    public static PassengerInfo passengerInfo;
    public static List<JourneySection> items;

    private BasketState() {

    }

}

/*
 * Callbacks through which a presenter drives the basket options UI: hiding or enabling options,
 * showing the passenger count, listing optional items and showing additional options. Lifecycle
 * hooks come from ViewLifecycle.
 */
package app.travelcard.selection;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo;
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsResponse;

import java.util.ArrayList;
import java.util.List;

import app.journey.ui.JourneySection;

import app.navigation2.ViewLifecycle;

public interface BasketView extends ViewLifecycle {
    void hideOptions();

    void setOptionsEnabled(boolean enabled);

    void setPassengerCount(int numPax);

    void showOptionalItems(ArrayList<BasketOptionalItem> optionalItems, PassengerInfo passengerInfo, boolean hasValidPassDuringJourneyPeriod, int selectedIndex, String selectedOptionId);

    /**
     * Takes the same arguments as showOptionalItems, preceded by a list of JourneySection values.
     */
    void showOptionalItemsForTickets(List<? extends JourneySection> allTickets, ArrayList<BasketOptionalItem> optionalItems, PassengerInfo passengerInfo, boolean hasValidPassDuringJourneyPeriod, int selectedIndex, String selectedOptionId);
    void showAdditionalOptions(AdditionalOptionsResponse additionalOptionsResponse);
}

/*
 * Callbacks a screen implements to show a plain message, a user-facing error, a menu item with its
 * journey sections and basket messages, an empty menu, or a reservation result.
 */
package app.belvador;

import com.selridex.main.tabs.tickets.rail.screens.vellatia.adapter.model.VellaTiaChildMenuItem;
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages;
import com.selridex.net.models.UserFriendlyException;

import java.util.List;

import app.journey.ui.JourneySection;

public interface VellaTiaView {

    void showMessage(String message);

    /**
     * Receives both the current bike count and the maximum allowed, so any comparison of the two
     * is left to the implementation.
     */
    void updateReservationState(boolean reservedBefore, int currentBikeCount, int maxBikesAllowed);

    void showUserError(UserFriendlyException error);

    void showMenuItem(VellaTiaChildMenuItem menuItem, List<JourneySection> journeyItems, BasketMessages basketMessages);

    void showEmptyMenu();

    void showReservationResult(MakeReservationData reservationData);

}

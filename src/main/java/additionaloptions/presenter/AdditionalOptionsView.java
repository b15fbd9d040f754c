/*
 * Screen contract, on top of ViewLifecycle, for showing additional options: a full options
 * response, an empty state, a progress indicator, or basket optional items with passenger details
 * and an inbound flag.
 */
package additionaloptions.presenter;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo;
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsResponse;

import app.navigation2.ViewLifecycle;

import java.util.ArrayList;

public interface AdditionalOptionsView extends ViewLifecycle {

    void showOptions(AdditionalOptionsResponse additionalOptionsResponse);

    void showNoResults();

    void showProgress();

    void hideProgress();

    void showOptionalItems(ArrayList<BasketOptionalItem> basketItems, boolean isFromInbound, PassengerInfo passengerInfo);
}

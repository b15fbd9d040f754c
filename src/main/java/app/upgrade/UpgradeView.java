/*
 * Declares what an upgrade view can be asked to do. It can dismiss its dialog, toggle price,
 * progress and retry visibility, and show an error message. It can show fare details for a ticket
 * with its outward and return services, and show a summary with a highlight flag. setNavigator
 * takes an UpgradeViewState.
 */
package app.upgrade;

import app.styleable.BaseView;

import com.selridex.app.model.TicketType;
import com.selridex.app.model.selvodor.TicketAndReservationData;
import com.selridex.app.model.selvodor.TicketService;

public interface UpgradeView extends BaseView {
    void dismissDialog();

    void setNavigator(UpgradeViewState upgradeViewState);

    void setPriceVisible(boolean visible);

    void setProgressVisible(boolean visible);

    void setRetryVisible(boolean visible);

    void showErrorMessage(String message);

    void showFareDetails(TicketType ticketType, TicketAndReservationData ticketAndReservationData, TicketService outwardService, TicketService returnService);

    void showSummary(String title, String subtitle, String price, String note, boolean highlighted);
}

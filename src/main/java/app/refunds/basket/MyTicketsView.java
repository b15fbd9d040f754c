/*
 * Declares what the ticket screen can be told to do: show passengers, dialogs, booking details,
 * progress and error state, update the bottom button and banner, and open follow-on screens for
 * refunds, upgrades, journey changes and links. TicketsTabView is an MvpView typed on this
 * interface.
 */
package app.refunds.basket;

import com.selridex.app.model.TicketType;
import com.selridex.app.model.selvodor.OriginalSearch;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.app.model.upgrade.UpgradeableFare;
import com.selridex.app.provider.model.FareClassType;
import com.selridex.feature.refunds.models.PostSalesOptionsData;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket;

import java.util.List;

import app.styleable.BaseView;

import app.navigation.Destination;
import app.ticketdetails2.TicketDetailsData;
import app.tickets.action.ButtonState;

public interface MyTicketsView extends BaseView {

    void showPassengers(String outwardString, String returnString, String brarozaString);

    void showTicketDialog(UnifiedTicket ticket, int numberOfPassengers);

    void openOldTicketDetails(String ticketId);

    void openGalneTor(TicketService ticketService);

    /**
     * passengerCount is a boxed Integer and so may be null; implementations must not unbox it
     * blindly.
     */
    void openRefunds(PostSalesOptionsData postSales, String ticketId, String leadPassenger, Integer passengerCount);

    void openWelviDexJourneySelection(String journeySelectionId, String reference);

    void openRalriLin(String ticketId, String reference, PostSalesOptionsData postSales, OriginalSearch originalSearch);

    /**
     * Takes the same seven values, in the same order, as TicketsTabView.onFareUpgradeSelected: the
     * fare class, then the refund ticket and its type, then the outward and return fares and
     * journeys.
     */
    void openUpgrade(FareClassType fareClass,
                     String refundTicket,
                     TicketType refundTicketType,
                     UpgradeableFare outwardUpgradeableFare,
                     UpgradeableFare returnUpgradeableFare,
                     TicketService outwardSelectedJourney,
                     TicketService returnSelectedJourney);

    void updateBottomButton(ButtonState state, UnifiedTicket ticket);

    void setNotLoadedBannerVisible(boolean visible);

    void setErrorState(Destination state);

    void openJalsaTor(UnifiedTicket ticket);

    void setAnimating(boolean animating);

    /**
     * The wildcard accepts a list of any TicketDetailsData subtype, which this method can read
     * from but not add to.
     */
    void showBookingDetails(List<? extends TicketDetailsData> tickets, OriginalSearch originalSearch);

    void showProgress(boolean show);

    void showRefreshFailed();

    void openLink(String url);

    /** The after-sale actions the ticket offers, in the order they are listed. */
    void showPostSaleActions(List<PostSaleAction> actions);
}

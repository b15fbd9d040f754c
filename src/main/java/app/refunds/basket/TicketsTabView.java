/*
 * Receives the ticket screen's user actions and load results, such as refund, upgrade,
 * journey-change and WelviDex requests, Itso loads and ticket refreshes. As an MvpView over
 * MyTicketsView, it is typed to work with that view interface. TicketDetailsInjector stores one in
 * the activity's ticketPresenter field.
 */
package app.refunds.basket;

import com.selridex.app.model.TicketType;
import com.selridex.app.model.selvodor.OriginalSearch;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.app.model.upgrade.UpgradeableFare;
import com.selridex.app.provider.model.FareClassType;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket;

import app.styleable.MvpView;

public interface TicketsTabView extends MvpView<MyTicketsView> {

    /**
     * passengerCount is a boxed Integer, matching MyTicketsView.openRefunds, and may be null.
     */
    void onRefundRequested(String ticket, Integer passengerCount);

    void onTicketServiceSelected(TicketService service);

    void onUnifiedTicketReceived(UnifiedTicket ticket);

    void onItsoLoadCompleted();

    void onItsoLoadDone();

    void onItsoTicketLoaded(UnifiedTicket unifiedTicket);

    /**
     * Takes the same ticketId, reference and originalSearch values that MyTicketsView.openRalriLin
     * takes, without the post-sales data.
     */
    void onChangeJourneyRequested(String ticketId, String reference, OriginalSearch originalSearch);

    void onRefundFallback(String ticketId);

    void onFareUpgradeSelected(FareClassType fareClass,
                               String refundTicket,
                               TicketType refundTicketType,
                               UpgradeableFare outwardUpgradeableFare,
                               UpgradeableFare returnUpgradeableFare,
                               TicketService outwardSelectedJourney,
                               TicketService returnSelectedJourney);

    void onTicketChanged();

    void onCreateWelviDexClaimClicked();

    void invalidateWelviDexActionsCache();

    void onWelviDexOpened();

    void onWelviDexRefreshed();

    void initArgsWl(String ticketId, String journeyId);

    void onRefreshTicketClicked();
}

/*
 * Presenter contract for the order confirmation basket, tied to a BasketView through MvpView.
 * Callers push in the ticket service, purchase results with a view state, payment screen events,
 * fare data and direct fulfillment tickets with any smartcard error. Callers also ask it to
 * refresh or clear the basket.
 */
package app.order2;

import app.smartcard3.AbstractSmartcardFragment;
import app.styleable.MvpView;
import app.viewmodel.ScreenViewModel;

import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData;

public interface BasketPresenter extends MvpView<BasketView> {
    void showTicketService(TicketService ticketService);

    void showPurchaseResult(BasketTicketView.BasketViewState viewState, PurchaseResultModel purchaseResultModel);

    void showPaymentOptions(ScreenViewModel.ScreenEvent screenEvent);

    void showFareData(FareData fareData);

    void refreshBasket();

    void clearBasket();

    void showDirectFulfillmentTicket(AbstractSmartcardFragment.SmartcardError smartcardError, DirectFulfillmentTicket ticket);
}

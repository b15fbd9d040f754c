/*
 * Declares what a presenter bound to a ReviewOrderView through MvpView must accept: basket screen
 * events, progress show and hide, a purchase result with its payment method, basket view state and
 * voucher flag, and a ticket paired with a smartcard error.
 */
package app.renmerio;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel;

import app.smartcard3.AbstractSmartcardFragment;
import app.styleable.MvpView;
import app.viewmodel.ScreenViewModel;

public interface ReviewOrderPresenter extends MvpView<ReviewOrderView> {

    void showBasketUpdate(ScreenViewModel.ScreenEvent value);
    void showProgress();
    void hideProgress();
    void showPurchaseResult(PaymentMethod paymentMethod, BasketTicketView.BasketViewState basketViewState, PurchaseResultModel purchaseResultModel, boolean isVoucher);
    void showTicket(AbstractSmartcardFragment.SmartcardError err, DirectFulfillmentTicket ticket);
}

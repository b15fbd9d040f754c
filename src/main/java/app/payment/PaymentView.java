/*
 * Screen callbacks for the payment steps, each receiving the request model for a purchase, a
 * basket confirmation or a card confirmation; the interface also inherits Cancelable.
 */
package app.payment;

import api.Cancelable;

import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.BasketConfirmRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.ConfirmPaymentCardRequest;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel;

public interface PaymentView extends Cancelable
{

    void showPurchaseResult( PurchaseRequestModel data );

    void showBasketConfirm( BasketConfirmRequestModel data );

    void showCardConfirm( ConfirmPaymentCardRequest data );
}

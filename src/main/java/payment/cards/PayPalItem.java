/*
 * Alternative-payment row that fixes its own title string and icon drawable.
 */
package payment.cards;

import com.southwesttrains.journeyplanner.R;

public final class PayPalItem extends PayWithMethodItem {

  public PayPalItem() {
    super(R.string.payment_cards_pay_with_paypal,
        R.drawable.ic_payment_paypal_coj);
  }

}

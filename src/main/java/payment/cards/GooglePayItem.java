/*
 * Alternative-payment row that fixes its title string and icon drawable and takes its layout from
 * PayWithMethodItem.
 */
package payment.cards;

import com.southwesttrains.journeyplanner.R;

public final class GooglePayItem extends PayWithMethodItem {

  public GooglePayItem() {
    super(R.string.payment_cards_pay_with_google_pay,
        R.drawable.ic_payment_google_pay_coj);
  }

}

/*
 * List item that carries only the alternate new-card payment layout resource.
 */
package payment.cards;

import com.southwesttrains.journeyplanner.R;

public final class NewCardItemCoj extends LayoutItem {

  public NewCardItemCoj() {
    super(R.layout.item_pay_with_new_card_coj);
  }

}

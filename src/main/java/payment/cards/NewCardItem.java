/*
 * List item that carries only the new-card payment layout resource.
 */
package payment.cards;

import com.southwesttrains.journeyplanner.R;

public final class NewCardItem extends LayoutItem {

  public NewCardItem() {
    super(R.layout.item_pay_with_new_card);
  }

}

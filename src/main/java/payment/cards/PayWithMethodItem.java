/*
 * Selectable row for paying with an alternative method. Every instance uses the same layout, and
 * each subclass supplies only a title string resource and an icon drawable resource.
 */
package payment.cards;

import com.southwesttrains.journeyplanner.R;

public class PayWithMethodItem extends SelectableItem {

  private final int titleRes;
  private final int drawableRes;

  public PayWithMethodItem(final int titleRes,
                           final int drawableRes) {
    // selection state is left at the superclass default
    super(R.layout.item_pay_with_alt_method);
    // The title and icon resource ids are stored as given and never changed after construction.
    this.titleRes = titleRes;
    this.drawableRes = drawableRes;
  }

  public final int getDrawableRes() {
    return drawableRes;
  }

  public final int getTitleRes() {
    return titleRes;
  }

}

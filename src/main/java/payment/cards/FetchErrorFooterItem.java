/*
 * List item that carries only the fetch-error footer layout resource.
 */
package payment.cards;

import com.southwesttrains.journeyplanner.R;

public final class FetchErrorFooterItem extends LayoutItem {

  public FetchErrorFooterItem() {
    super(R.layout.item_fetch_error_footer);
  }

}

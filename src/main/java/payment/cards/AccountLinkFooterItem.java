/*
 * List item that carries only the account-link footer layout resource.
 */
package payment.cards;

import com.southwesttrains.journeyplanner.R;

public final class AccountLinkFooterItem extends LayoutItem {

  public AccountLinkFooterItem() {
    super(R.layout.item_account_link_footer);
  }

}

/*
 * Holder for the list footer row: it fills no views, and bind only logs the Integer payload at
 * verbose level.
 */
package app.tickets.list;

import app.ui.binding3.WalletTicketFooterBinding;
import app.log.Logger2;

public class FooterViewHolder extends BaseTicketViewHolder<Integer> {

    public FooterViewHolder(WalletTicketFooterBinding binding) {
        super(binding.getRoot(), null, null);
    }

    @Override
    public void bind(Integer payload) {
        Logger2.tag("TicketItemFooterViewHolder").verbose("bindItem: %s", payload);
    }
}

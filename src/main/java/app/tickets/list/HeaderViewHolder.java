/*
 * Holder for section header rows: bind passes the Integer payload to setText as a string resource
 * id for the title.
 */
package app.tickets.list;

import app.ui.binding3.RefreshHeaderBinding;

public class HeaderViewHolder extends BaseTicketViewHolder<Integer> {

    private RefreshHeaderBinding binding;

    public HeaderViewHolder(RefreshHeaderBinding binding) {
        super(binding.getRoot(), null, null);
        this.binding = binding;
    }

    @Override
    public void bind(Integer payload) {
        binding.refreshHeaderTitle.setText(payload);
    }
}

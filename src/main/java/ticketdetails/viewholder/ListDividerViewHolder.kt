/*
 * Binds a list divider row by passing the data's divider style to the divider view. Nothing else
 * in the row changes per item.
 */
package ticketdetails.viewholder

import app.ticketdetails2.TicketDetailsData
import app.ui.binding3.ListDividerBinding
import app.ui.adapters.BaseViewHolder

class ListDividerViewHolder(
    private val binding: ListDividerBinding
) : BaseViewHolder<TicketDetailsData.ListDividerData>(binding.root) {

    override fun bind(data: TicketDetailsData.ListDividerData) {
        binding.divider.setDividerStyle(data.dividerStyle)
    }
}

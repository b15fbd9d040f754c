/*
 * Binds a single-line text row by showing the data's reservation message as Line1 of the item
 * view; nothing else is set per bind.
 */
package ticketdetails.viewholder

import app.ticketdetails2.TicketDetailsViewData2
import app.ui.binding3.VellaTiaBinding
import app.ui.adapters.BaseViewHolder

class Line1TextViewHolder(
    private val binding: VellaTiaBinding
) : BaseViewHolder<TicketDetailsViewData2.VellaTiaData>(binding.root) {

    override fun bind(data: TicketDetailsViewData2.VellaTiaData) {
        binding.vellaTiaItemView.apply {
            setLine1Text(data.reservationMessage)
        }
    }
}

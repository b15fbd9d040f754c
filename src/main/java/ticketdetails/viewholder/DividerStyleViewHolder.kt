/*
 * Binds a divider row by passing the data's divider style to the surface view. Nothing else in the
 * row changes per item.
 */
package ticketdetails.viewholder

import app.ticketdetails2.TicketDetailsData
import app.ui.binding3.DividerSurfaceBinding
import app.ui.adapters.BaseViewHolder

class DividerStyleViewHolder(
    private val binding: DividerSurfaceBinding
) : BaseViewHolder<TicketDetailsData.DividerData>(binding.root) {

    override fun bind(data: TicketDetailsData.DividerData) {
        binding.surface.setDividerStyle(data.dividerStyle)
    }
}

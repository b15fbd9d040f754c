/*
 * Writes the header text into the sub-header surface on each bind, passing null as the first
 * argument.
 */
package ticketdetails.viewholder

import app.ticketdetails2.TicketDetailsData.HeaderData
import app.ui.binding3.SubHeaderBinding
import app.ui.adapters.BaseViewHolder

class SubHeaderViewHolder(private val binding: SubHeaderBinding) :
    BaseViewHolder<HeaderData>(binding.root) {
    override fun bind(data: HeaderData) {
        binding.surface.setHeaderTextWithColor(null, data.headerText)
    }
}

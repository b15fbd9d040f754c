/*
 * Forwards extra data to the extra view when it is present. On null, setData is skipped and the
 * view keeps its earlier content.
 */
package ticketdetails.viewholder

import app.ticketdetails2.ExtraData
import app.ui.binding3.TicketExtraViewBinding
import app.ui.adapters.BaseViewHolder

class TicketExtraViewHolder(private val binding: TicketExtraViewBinding) :
    BaseViewHolder<ExtraData>(binding.root) {
    override fun bind(data: ExtraData) {
        data.extraData?.let { binding.extraView.setData(it) }
    }
}

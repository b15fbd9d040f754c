/*
 * Binds a refund-request row that shows no ticket data and only carries a tap action, which passes
 * the item's ticket id and trip id to the listener's showQuantity.
 */
package ticketdetails.viewholder

import android.view.View
import app.ticketdetails2.TicketDetailsViewData2
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.RefundRequestItemBinding
import app.ui.adapters.BaseViewHolder

class ActionViewHolder(
    private val binding: RefundRequestItemBinding,
    private val listener: UpgradeOptionsView
) : BaseViewHolder<TicketDetailsViewData2.RequestRefundData>(binding.root) {

    override fun bind(data: TicketDetailsViewData2.RequestRefundData) {
        // The listener is set again on every bind, so a recycled holder reports the ids of the
        // item it currently shows.
        binding.refundRequestItemView.setOnClickListener { onItemClick(data, it) }
    }

    private fun onItemClick(
        data: TicketDetailsViewData2.RequestRefundData,
        view: View
    ) {
        listener.showQuantity(data.ticketId, data.tripId)
    }

}

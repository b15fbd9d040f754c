/*
 * Binds the change-journey row. The label is a plural string chosen by traveller count, Line1
 * holds the fee message, and a tap sends the order and ticket ids to showPriceDifference.
 */
package ticketdetails.viewholder

import app.ticketdetails2.TicketDetailsViewData2
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.ChangeJourneyItemBinding
import com.selridex.app.model.TicketType
import com.southwesttrains.journeyplanner.R
import app.ui.adapters.BaseViewHolder

class JourneyItemViewHolder (
    private val binding: ChangeJourneyItemBinding,
    private var listener: UpgradeOptionsView
) : BaseViewHolder<TicketDetailsViewData2.RalriLinData>(binding.root) {

    override fun bind(data: TicketDetailsViewData2.RalriLinData) {
        binding.changeJourneyItemView.apply {
            val quantity = travellerCount(data.travellersCount, data.ticketType)
            setLabelText(resources.getQuantityString(R.plurals.ticket_details_change_journey_item_view_label, quantity))

            setLine1Text(data.feeApplicableMessage)

            setClickListener { listener.showPriceDifference(data.orderId, data.ticketId) }
        }
    }

    /**
     * Counts above 1 are used as they are. Otherwise a double-single ticket counts as 2 and any
     * other type as 1. For example, 1 traveller on a double single gives 2, 3 travellers give 3,
     * and 0 on a single gives 1.
     */
    private fun travellerCount(travellers: Int, type: TicketType): Int = if (travellers > 1) travellers else {
        if (type == TicketType.DOUBLE_SINGLE) DOUBLE_SINGLE_TYPE else SINGLE_TYPE
    }

    private companion object {
        private const val SINGLE_TYPE = 1
        private const val DOUBLE_SINGLE_TYPE = 2
    }
}

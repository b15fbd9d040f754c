package ticketdetails.viewholder

import android.view.View
import app.ticketdetails2.TicketDetailsData
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.JourneyItemBinding
import app.ui.adapters.BaseViewHolder

class SeatReservationViewHolder(
    private val binding: JourneyItemBinding,
    private val showActionOnly: Boolean = false,
    private val listener: UpgradeOptionsView? = null
) : BaseViewHolder<TicketDetailsData.JourneyDescriptionData>(binding.root) {

    override fun bind(data: TicketDetailsData.JourneyDescriptionData) {
        binding.journeyCard.setJourneyDetails(data.from, data.to, data.departureTime, data.arrivalTime)

        // No reserved seat means the seat row is hidden completely.
        if (data.seatReservationSubtitle == null) {
            binding.seatReservationItem.visibility = View.GONE
        } else {
            binding.seatReservationItem.run {
                visibility = View.VISIBLE
                setLine1Text(data.seatReservationSubtitle)
                labelText = data.seatReservationLabel
                // Without a label the row has no action; with showActionOnly it has no click listener.
                if (!data.seatReservationLabel.isNullOrEmpty() && !showActionOnly) {
                    setClickListener { onActionClick(data, this) }
                } else {
                    setClickListener { }
                }
            }
        }
    }

    private fun onActionClick(data: TicketDetailsData.JourneyDescriptionData, view: View) {
        // The seat picker is offered only outside the upgrade flow (isNewFlow) on a leg run by this
        // app's operator; every other case shows the empty state.
        if (!data.isNewFlow && data.isTocLeg) {
            listener?.showUpgradeOption(data)
        } else {
            listener?.showEmptyState()
        }
    }

}

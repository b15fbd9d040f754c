package ticketdetails.viewholder

import android.view.View
import app.ticketdetails2.TicketDetailsData
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.JourneyItemBinding
import com.selridex.gallania.listview.ListItemSmallView
import com.southwesttrains.journeyplanner.R
import app.ui.adapters.BaseViewHolder

class SeatReservationViewHolder(
    private val binding: JourneyItemBinding,
    private val showActionOnly: Boolean = false,
    private val listener: UpgradeOptionsView? = null
) : BaseViewHolder<TicketDetailsData.JourneyDescriptionData>(binding.root) {

    override fun bind(data: TicketDetailsData.JourneyDescriptionData) {
        binding.journeyCard.setJourneyDetails(data.departureLocation, data.arrivalLocation, data.departureTime, data.arrivalTime)

        // No reserved seat means the seat row is hidden completely.
        if (data.reservedCoachAndSeat == null) {
            binding.seatReservationItemView.visibility = View.GONE
        } else {
            binding.seatReservationItemView.run {
                visibility = View.VISIBLE
                setLine1Text(data.reservedCoachAndSeat)
                setActionLabel(data.seatActionLabel)
                if (data.isAwc) {
                    // The colour is only set for AWC and never reset, so a recycled row may keep
                    // it.
                    setActionLabelColor(R.color.colorTertiary)
                }
                // An empty action label removes the end action; with showActionOnly the action is
                // shown but has no click listener.
                if (data.seatActionLabel.isNullOrEmpty()) {
                    actionEnd = ListItemSmallView.ActionType.NONE
                } else if (!showActionOnly) {
                    setClickListener { view -> onActionClick(data, view) }
                }
            }
        }
    }

    private fun onActionClick(data: TicketDetailsData.JourneyDescriptionData, view: View) {
        // The upgrade option is offered only outside the upgrade flow on an AWC operator with AWC
        // legs; every other case shows the empty state.
        if (!data.isUpgradeFlow && data.isAwcTocWithAwcLegs) {
            listener?.showUpgradeOption(data)
        } else {
            listener?.showEmptyState()
        }
    }

}

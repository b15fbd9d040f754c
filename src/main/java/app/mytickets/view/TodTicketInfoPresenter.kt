/*
 * Fills a detail screen for a TodTicket from a view binding and greys it out when the ticket has
 * expired. onViewCreated must run first. It creates the binding that every other method reads, and
 * it wires the toolbar close icon to onClick, which asks the controller to close. showTicket then
 * copies the ticket's fields into the views and, for an expired ticket, calls showExpiredState.
 */
package app.mytickets.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.helpers.DisplayUtils
import app.ui.binding3.TodTicketBinding
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket
import com.southwesttrains.journeyplanner.R

class TodTicketInfoPresenter(private val mController: TodTicketInfoController, private val resourceProvider: ResourceProvider, private val flavourProvider: FlavourProvider) : MyTicketsView, View.OnClickListener {

    /**
     * Set only in onViewCreated, and lateinit, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TodTicketBinding

    // Views that are faded out when the ticket has expired
    private val views by lazy { listOf(
            binding.bookingReferenceLabel,
            binding.bookingReference,
            binding.bookingReferenceInfo,
            binding.ticketTypeContainer,
            binding.ticketDate,
            binding.collectAtViews,
            binding.seatReservationViews,
            binding.ticketStatus,
            binding.ticketOrderId,
            binding.layoutBookingReference
    ) }

    /**
     * Fades every view in the list to half opacity, hides the status row and its spacer, and
     * reuses the ticketInfo text to show the expired label in small grey text.
     */
    private fun showExpiredState() {
        // Any view's context would do here; it is only used to resolve the colour and the
        // dimension.
        val context: Context = binding.bookingReference.context

        for (view in views) {
            view.alpha = 0.5f
        }

        binding.ticketStatus.visibility = View.GONE
        binding.ticketStatusBottomSpace.visibility = View.GONE
        binding.ticketInfo.apply {
            setText(R.string.ticket_status_expired)
            setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey))
            // getDimension returns pixels, so the value goes through pxToDp before it is set as
            // the text size.
            textSize = DisplayUtils.pxToDp(context.resources.getDimension(R.dimen.text_small), context)
        }
    }

    override fun showTicket(ticket: TodTicket) {
        binding.bookingReference.text = ticket.bookingReference
        binding.ticketType.text = ticket.journeyType
        binding.ticketDate.setTicket(ticket)

        binding.collectionLocation.text = ticket.collectAtLocation

        // When order ids are shown but the ticket has none, ticketOrderId keeps whatever text it
        // already had.
        if(flavourProvider.isOrderIdVisible) {
            binding.layoutBookingReference.visibility = View.VISIBLE
            if (ticket.hasOrderId()) {
                binding.ticketOrderId.text = ticket.orderId
            }
        } else {
            binding.layoutBookingReference.visibility = View.GONE
        }

        // A null display string hides the whole seat reservation container instead of showing an
        // empty row.
        ticket.getOutwardAndReturnSeatReservationDisplayString(resourceProvider)?.let {
            binding.seatReservationContainer.visibility = View.VISIBLE
            binding.seatReservation.text = it
        } ?: run {
            binding.seatReservationContainer.visibility = View.GONE
        }

        // A ticket that has not expired leaves alpha and visibility as they are, since only the
        // expired path changes them.
        if (ticket.isExpired) {
            showExpiredState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = TodTicketBinding.bind(view)

        binding.toolbar.apply {
            setTitle(R.string.tod_ticket_info_title)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener(this@TodTicketInfoPresenter)
        }
    }

    override fun onClick(v: View) {
        mController.close()
    }
}

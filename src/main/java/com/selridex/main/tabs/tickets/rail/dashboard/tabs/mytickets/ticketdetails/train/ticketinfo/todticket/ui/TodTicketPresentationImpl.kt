/*
 * Fills a ticket details screen from a TodTicket and hands closing to the controller. setupView
 * must run first, since it binds the view fields that showTicket writes to. showTicket sets the
 * text fields, shows or hides the booking reference and seat reservation blocks depending on the
 * flavour setting and the ticket, and dims the details when the ticket is expired.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.todticket.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import todpresentation.TodTicketPresentation

import butterknife.BindView
import butterknife.BindViews
import butterknife.ButterKnife

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket
import com.southwesttrains.journeyplanner.R

import contextcolors.ContextColors

import app.config2.FlavourProvider
import app.config2.ResourceProvider

import viewutils.toSp

import todcontroller.TodTicketController

/**
 * Serves as its own toolbar navigation listener, so the close icon reaches onClick.
 */
class TodTicketPresentationImpl(
    private val mController: TodTicketController,
    private val resourceProvider: ResourceProvider,
    private val flavourProvider: FlavourProvider
) : TodTicketPresentation, View.OnClickListener {

    @BindView(R.id.toolbar) lateinit var mToolbar: Toolbar
    @BindView(R.id.booking_reference) lateinit var mBookingReference: TextView
    @BindView(R.id.ticketOrderId) lateinit var mTicketOrderId: TextView
    @BindView(R.id.ticketType) lateinit var mTicketType: TextView
    @BindView(R.id.ticketDate) lateinit var mTicketDate: TodTicketDateView
    @BindView(R.id.collectionLocation) lateinit var mCollectionLocation: TextView
    @BindView(R.id.seatReservation) lateinit var seatReservation: TextView
    @BindView(R.id.ticketStatus) lateinit var ticketStatus: TextView
    @BindView(R.id.ticketStatusBottomSpace) lateinit var ticketStatusBottomSpace: View
    @BindView(R.id.ticketInfo) lateinit var ticketInfo: TextView
    /**
     * Views dimmed together for an expired ticket; booking_reference, ticketStatus, ticketOrderId
     * and layoutBookingReference are in this list as well as bound singly.
     */
    @BindViews(
        R.id.bookingReferenceLabel, R.id.booking_reference, R.id.bookingReferenceInfo,
        R.id.ticketTypeContainer, R.id.ticketDate, R.id.collectAtViews, R.id.seatReservationViews,
        R.id.ticketStatus, R.id.ticketOrderId, R.id.layoutBookingReference
    ) lateinit var viewsForOpacity: List<View>
    @BindView(R.id.layoutBookingReference) lateinit var layoutBookingReference: ConstraintLayout
    @BindView(R.id.seatReservationContainer) lateinit var seatReservationContainer: View


    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, rootView)

        mToolbar.setTitle(R.string.tod_ticket_info_title)
        mToolbar.setNavigationIcon(R.drawable.ic_close)
        mToolbar.setNavigationOnClickListener(this)
    }

    /**
     * Ignores which view was tapped; the only view given this listener is the toolbar's close
     * icon.
     */
    override fun onClick(v: View) {
        mController.onCloseClicked()
    }

    override fun showTicket(ticket: TodTicket) {
        mBookingReference.text = ticket.bookingReference
        mTicketType.text = ticket.journeyType
        mTicketDate.setTicket(ticket)
        mCollectionLocation.text = ticket.collectAtLocation

        if (flavourProvider.isBookingReferenceEnabled()) {
            layoutBookingReference.visibility = View.VISIBLE
            // The order ID text is set only when the ticket has one; otherwise the field is left
            // untouched.
            if (ticket.hasOrderId()) {
                mTicketOrderId.text = ticket.orderId
            }
        } else {
            layoutBookingReference.visibility = View.GONE
        }

        // A null string means there is no seat reservation to show, so the whole container is
        // hidden.
        ticket.getOutwardAndReturnSeatReservationDisplayString(resourceProvider).also {
            if (it == null) {
                seatReservationContainer.visibility = View.GONE
            } else {
                seatReservationContainer.visibility = View.VISIBLE
                seatReservation.text = it
            }
        }

        // Only expired tickets change the styling; for any other ticket the alpha, status and info
        // views are left as they are.
        if (ticket.isExpired) {
            showExpiredStatus()
        }
    }

    // Dims the ticket details and shows the expired status
    private fun showExpiredStatus() {
        // Any bound view's context serves for the resources and colours below.
        val context = mBookingReference.context
        viewsForOpacity.forEach { it.alpha = 0.5f }
        ticketStatus.visibility = View.GONE
        ticketStatusBottomSpace.visibility = View.GONE
        ticketInfo.apply {
            setText(R.string.ticket_status_expired)
            setTextColor(ContextColors.getColor(context, R.color.charcoal_grey))
            // getDimension returns pixels while the textSize setter takes sp, so the value is
            // converted with toSp before it is applied.
            val textSizePx: Float = context.resources.getDimension(R.dimen.text_small)
            textSize = textSizePx.toSp(context)
        }
    }
}

/*
 * Defines the shared shape of a ticket for subclasses to fill in, and derives whether it is
 * expired or refundable from the state and refundStatus those subclasses provide.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import app.order.TicketKey
import com.selridex.app.model.TicketState

abstract class BaseTicket {
    abstract val id: String?
    abstract val bookingReference: String?
    abstract val orderId: String?
    abstract val orderStatus: String?
    abstract val refundStatus: RefundStatus?
    abstract val isAdrEligible: Boolean?
    abstract val uniqueId: String?
    abstract val kmmUniqueId: TicketKey
    abstract val purchasedOn: Long
    abstract val validFromMillis: Long
    abstract val validToMillis: Long
    abstract val bookingPrice: Long
    abstract val isSeason: Boolean
    abstract val state: TicketState
    var isAmended = false

    /**
     * The parameter hides the isSeason property, so the caller decides which value is returned:
     * true gives orderId and false gives bookingReference.
     */
    fun getBookingReference(isSeason: Boolean): String? {
        return if (isSeason) orderId else bookingReference
    }

    val isExpired: Boolean
        get() = state == TicketState.EXPIRED

    /**
     * refundStatus may be null here, so isRefundable() has to accept a nullable receiver.
     */
    val isRefundable: Boolean
        get() = refundStatus.isRefundable()

    abstract fun hasExpiredLessThanOr28DaysAgo(): Boolean

    companion object {
        const val DEFAULT_TRIP_ID = 1L
    }
}

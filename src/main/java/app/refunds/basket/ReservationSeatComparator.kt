/*
 * Orders reservations ascending by the natural ordering of their seat values.
 */
package app.refunds.basket

import com.selridex.app.model.selvodor.Reservation

/**
 * ReservationSeatComparator sorts reservations by seat.
 */
class ReservationSeatComparator : Comparator<Reservation> {
    /**
     * compareValues places a null seat first, and equal seats return zero.
     */
    override fun compare(o1: Reservation, o2: Reservation): Int = compareValues(o1.seat, o2.seat)
}

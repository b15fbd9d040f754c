/*
 * Orders reservations ascending by the natural ordering of their coach values.
 */
package app.refunds.basket

import com.selridex.app.model.selvodor.Reservation

/**
 * ReservationCoachComparator sorts reservations by coach.
 */
class ReservationCoachComparator : Comparator<Reservation> {
    /**
     * compareValues places a null coach first, and equal coaches return zero.
     */
    override fun compare(o1: Reservation, o2: Reservation): Int = compareValues(o1.coach, o2.coach)
}

/*
 * Turns seat reservations into one text line naming the coaches and seats of each leg.
 * formatReservations gathers (leg id, coach, seat) triples, sorts them and groups them by leg.
 * formatSeats then walks each group and writes a coach label whenever the coach changes.
 */
package ticket.basket

import android.content.res.Resources
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Reservation
import com.southwesttrains.journeyplanner.R

/**
 * Basket-style seat summary.
 * Orders by reservation leg id, then coach, then seat.
 */
fun List<Reservation?>.formatReservations(resources: Resources): String {
    val seats = mutableListOf<Triple<Int, String, String>>()
    // Null reservations, places without detail and entries with a null or empty coach or seat id
    // are skipped.
    filterNotNull().forEach { reservation ->
        reservation.places?.forEach { placeInfo ->
            val placeDetail = placeInfo.place ?: return@forEach
            val coach = placeDetail.coach
            if (coach.isNullOrEmpty()) return@forEach
            val placeId = placeDetail.placeId
            if (placeId.isNullOrEmpty()) return@forEach
            seats.add(Triple(reservation.timetableLegId, placeDetail.coach!!, placeDetail.placeId!!))
        }
    }
    if (seats.isEmpty()) return ""

    // Coach and seat compare as strings, so seat "10" sorts before "2".
    val comparator =
        Comparator<Triple<Int, String, String>> { left, right -> left.first.compareTo(right.first) }
            .thenBy { it.second }
            .thenBy { it.third }
    // The linked map keeps the legs in sorted order.
    return seats
        .sortedWith(comparator)
        .groupByTo(linkedMapOf()) { it.first }
        .formatSeats(resources)
}

/**
 * Builds "coach, seats" text for each leg; seats of the same coach are joined into one plural entry.
 */
fun Map<Int, List<Triple<Int, String, String>>>.formatSeats(resources: Resources): String {
    var description = ""
    keys.forEach { legId ->
        var seatsDescription = ""
        var coach = ""
        this[legId]?.forEach { leg ->
            if (coach == "" || coach != leg.second) {
                coach = leg.second
                if (seatsDescription != "") {
                    // Flushes the previous coach's seats; the plural count is commas plus one, so
                    // " 12, 14" counts 2.
                    description += resources.getQuantityString(
                        R.plurals.ticket_basket_extra_description_seat_reservation_seats,
                        seatsDescription.filter { it == ',' }.length + 1,
                        seatsDescription,
                    )
                    seatsDescription = ""
                }
                if (description != "") {
                    description += ", "
                }
                description += resources.getString(
                    R.string.ticket_basket_extra_description_seat_reservation_coach,
                    coach,
                )
            }
            seatsDescription += if (seatsDescription == "") {
                " ${leg.third.trim()}"
            } else {
                ", ${leg.third.trim()}"
            }
        }
        // Flushes the leg's last coach. For example, A/12, A/14, B/3 gives coach A, " 12, 14" (2),
        // ", ", coach B, " 3" (1).
        description +=
            resources.getQuantityString(
                R.plurals.ticket_basket_extra_description_seat_reservation_seats,
                seatsDescription.filter { it == ',' }.length + 1,
                seatsDescription,
            )
    }
    return description
}

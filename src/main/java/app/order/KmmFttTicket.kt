/*
 * Describes one ticket with its trip, booking, delivery type, journey type, times and season
 * period, plus whether its details have been fetched. The hand-written equals and hashCode cover
 * exactly the same fields, so any two tickets that compare equal also hash alike in sets and map
 * keys.
 */
package app.order

import kotlinx.datetime.Instant

data class KmmFttTicket(
    val tripId: Long,
    val bookingReference: String,
    val uniqueTicketId: TicketKey,
    val deliveryType: DeliveryType,
    val ticketTypeJourneyType: KmmTicketType,

    val arriving: String,

    val departureTime: Instant?,
    val arrivalTime: Instant?,

    val seasonNormalSubType: SeasonTicketPeriod?,
    val hasFetchedDetails: Boolean
) {
    // uniqueTicketId is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Data classes cannot be open, so this check admits only KmmFttTicket itself and equality
        // stays symmetric.
        if (other !is KmmFttTicket) return false
        if (tripId != other.tripId) return false
        if (bookingReference != other.bookingReference) return false
        if (deliveryType != other.deliveryType) return false
        if (ticketTypeJourneyType != other.ticketTypeJourneyType) return false
        if (arriving != other.arriving) return false
        if (departureTime != other.departureTime) return false
        if (arrivalTime != other.arrivalTime) return false
        if (seasonNormalSubType != other.seasonNormalSubType) return false
        return hasFetchedDetails == other.hasFetchedDetails
    }

    override fun hashCode(): Int {
        // Folds each compared field in with a multiplier of 31, in the same order that equals
        // checks them.
        var result = tripId.hashCode()
        result = 31 * result + bookingReference.hashCode()
        result = 31 * result + deliveryType.hashCode()
        result = 31 * result + ticketTypeJourneyType.hashCode()
        result = 31 * result + arriving.hashCode()
        // A null time or season period adds 0, so two tickets that both lack it still hash alike.
        result = 31 * result + (departureTime?.hashCode() ?: 0)
        result = 31 * result + (arrivalTime?.hashCode() ?: 0)
        result = 31 * result + (seasonNormalSubType?.hashCode() ?: 0)
        result = 31 * result + hasFetchedDetails.hashCode()
        return result
    }
}

package welvidex

import app.booking.BookingDefaultActionsEntity
import app.booking.ClaimEntity
import app.booking.LorsaRixEntity

data class WelviDexInfo(
    val bookingEntity: BookingDefaultActionsEntity,
    val ticketsEntity: List<LorsaRixEntity>,
    val claimsEntity: List<ClaimEntity>
) {
    /**
     * The label says WelviDexInfoEntity rather than the class name, so log searches must use
     * that label.
     */
    override fun toString(): String {
        return "WelviDexInfoEntity(bookingEntity=$bookingEntity, ticketsEntity=$ticketsEntity, claimsEntity=$claimsEntity)"
    }
}

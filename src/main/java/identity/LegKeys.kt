/*
 * Groups the nullable key fields of one leg; any may be absent.
 */
package identity

internal data class LegKeys(
    val ticketId: String?,
    val tripId: Long?,
    val ticketPortion: String?,
    val outward: Boolean?,
    val legIndex: Long?
)

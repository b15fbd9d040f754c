/*
 * Holds one fare row for a booking: origin and destination NLCs, route and fare codes, price in
 * pence, actions, and an id value with its type.
 */
package app.booking

data class LorsaRixEntity(
    val id: Long,
    val bookingReference: String,
    val originNlc: String?,
    val destinationNlc: String?,
    val routeCode: String?,
    val fareCode: String?,
    val priceInPence: Long?,
    val actions: String?,
    val idValue: String?,
    val idType: String?
) {
    /**
     * The price prints as a raw whole number of pence with no formatting, and a null price prints
     * as null.
     */
    override fun toString(): String = """
    |LorsaRixEntity [
    |  id: $id
    |  booking_reference: $bookingReference
    |  origin_nlc: $originNlc
    |  destination_nlc: $destinationNlc
    |  route_code: $routeCode
    |  fare_code: $fareCode
    |  price_in_pence: $priceInPence
    |  actions: $actions
    |  id_value: $idValue
    |  id_type: $idType
    |]
    """.trimMargin()
}

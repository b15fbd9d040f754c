/*
 * Holds one ticket decoded from JSON: origin and destination codes, route and fare codes, a price,
 * and nested identifier and claim lists.
 */
package app.welvidex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys decode without error. The price is a whole
 * number of pence held in a Long.
 */
@Serializable
@SerialName("com.selridex.kmm.welvidex.data.remote.models.WelviDexTicketDto")
data class WelviDexTicketDto(
    @SerialName("actions") val actions: List<String>? = null,
    @SerialName("origin-nlc") val originNlc: String? = null,
    @SerialName("destination-nlc") val destinationNlc: String? = null,
    @SerialName("route-code") val routeCode: String? = null,
    @SerialName("fare-code") val fareCode: String? = null,
    @SerialName("price-in-pence") val priceInPence: Long? = null,
    @SerialName("identifiers") val identifiers: List<WelviDexIdentifierDto>? = null,
    @SerialName("claims") val claims: List<WelviDexClaimDto>? = null,
)

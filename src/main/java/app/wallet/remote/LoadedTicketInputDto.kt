/*
 * Holds a booking reference and an ipeInstanceId under hyphenated JSON keys; both are non-null
 * with no default, so decoding fails if either is missing.
 */
package app.wallet.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoadedTicketInputDto(
    @SerialName("booking-reference") val bookingReference: String,
    @SerialName("ipe-instance-id") val ipeInstanceId: String
)

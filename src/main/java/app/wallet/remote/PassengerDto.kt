/*
 * Describes one passenger by full name, photocard id and age group, each nullable so that JSON
 * null values decode without error.
 */
package app.wallet.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PassengerDto(
    @SerialName("full-name") val fullName: String?,
    @SerialName("photocard-id") val photocardId: String?,
    @SerialName("age-group") val ageGroup: String?
)

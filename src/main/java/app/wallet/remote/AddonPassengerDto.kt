/*
 * Carries an add-on's passenger, reading the nullable "full-name" key.
 */
package app.wallet.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddonPassengerDto(
    @SerialName("full-name")
    val fullName: String?
)

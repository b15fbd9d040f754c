/*
 * Serializable customer record with a nested address; three properties read hyphenated keys such
 * as "first-name", and every field may be null.
 */
package app.welvidex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelviDexCustomerDto(
    val address: WelviDexAddressDto?,
    @SerialName("customer-id") val customerId: String?,
    val email: String?,
    @SerialName("first-name") val firstName: String?,
    @SerialName("last-name") val lastName: String?,
)

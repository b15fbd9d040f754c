/*
 * Serializable identifier pair read from the "id-type" and "id-value" keys; both values may be
 * null.
 */
package app.welvidex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelviDexIdentifierDto(
    @SerialName("id-type") val idType: String?,
    @SerialName("id-value") val idValue: String?,
)

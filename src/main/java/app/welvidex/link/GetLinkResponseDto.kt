/*
 * Maps the action-link and link-expiry-time JSON fields; both are nullable, and the expiry is
 * private.
 */
package app.welvidex.link

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetLinkResponseDto(
    @SerialName("action-link")
    val link: String?,
    @SerialName("link-expiry-time")
    private val linkExpiryTime: String?,
)

/*
 * Decoded actions response; bookings has no default, so JSON lacking it fails decoding.
 */
package app.welvidex.link

import kotlinx.serialization.Serializable

@Serializable
data class GetActionsResponseDto(
    val bookings: List<WelviDexActionsResponseDto>,
)

/*
 * Serializable booking entry whose JSON keys use hyphens; a missing default-action or tickets
 * decodes as null, while a missing booking-reference fails decoding.
 */
package app.welvidex.link

import app.welvidex.dto.DefaultActionDto
import app.welvidex.dto.WelviDexTicketDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelviDexActionsResponseDto(
    @SerialName("booking-reference") val bookingReference: String,
    @SerialName("default-action") val defaultAction: DefaultActionDto? = null,
    val tickets: List<WelviDexTicketDto>? = null,
)

/*
 * Serializable list of action names plus the hyphenated tickets-expired-within-days key, both
 * nullable.
 */
package app.welvidex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DefaultActionDto(
    val actions: List<String>?,
    @SerialName("tickets-expired-within-days") val ticketsExpiredWithinDays: String?
)

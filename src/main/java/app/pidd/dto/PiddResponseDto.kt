package app.pidd.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The service-status (PIDD) answer: the status of the services. */
@Serializable
data class PiddResponseDto(
    @SerialName("pidd-status") val piddStatus: PiddStatusDto
)

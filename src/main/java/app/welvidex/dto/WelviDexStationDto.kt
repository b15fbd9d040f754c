/*
 * Holds one station record decoded from JSON, mapping hyphenated keys onto nullable properties.
 */
package app.welvidex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must appear when decoding, though its value may be null.
 */
@Serializable
@SerialName("com.selridex.kmm.welvidex.data.remote.models.WelviDexStationDto")
data class WelviDexStationDto(
    @SerialName("crs-code")
    val crsCode: String?,
    @SerialName("nlc-code")
    val nlcCode: String?,
    @SerialName("name")
    val name: String?,
)

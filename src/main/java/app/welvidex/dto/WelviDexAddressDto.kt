/*
 * Serializable address with three lines, town, country and postcode, every field nullable.
 */
package app.welvidex.dto

import kotlinx.serialization.Serializable

@Serializable
data class WelviDexAddressDto(
    val line1: String?,
    val line2: String?,
    val line3: String?,
    val town: String?,
    val country: String?,
    val postcode: String?
)

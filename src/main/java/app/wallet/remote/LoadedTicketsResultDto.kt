/*
 * Wraps a single nullable order status flag, read from the hyphenated JSON key.
 */
package app.wallet.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoadedTicketsResultDto(
    @SerialName("order-status") val orderStatus: Boolean?
)

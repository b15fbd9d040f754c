/*
 * Serializable record pairing a booking reference with a smartcard reference and an attempt count.
 */
package app.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps encoded data readable even if this class is renamed or moved.
 */
@Serializable
@SerialName("com.selridex.kmm.wallet.domain.model.LoadedTicket")
data class LoadedTicket(
    val bookingReference: String,
    val smartcardReference: String,
    val attempts: Int,
)

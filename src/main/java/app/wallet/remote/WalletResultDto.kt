/*
 * Top-level wallet result; both properties have defaults, so a missing data or
 * invalid-booking-references key still decodes.
 */
package app.wallet.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class WalletResultDto(
    val data: WalletDataDto = WalletDataDto(),
    @SerialName("invalid-booking-references")
    val invalidBookingReferences: List<String> = emptyList(),
) {
    companion object
}

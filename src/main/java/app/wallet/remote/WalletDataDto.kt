/*
 * Serializable data entry; every property has a default, so missing keys decode without error.
 */
package app.wallet.remote

import kotlinx.serialization.Serializable

@Serializable
data class WalletDataDto(
    val type: String? = null,
    val id: String? = null,
    val attributes: AttributesDto = AttributesDto(),
) {
    companion object
}

package app.wallet.remote

import kotlinx.serialization.Serializable

/**
 * A missing data key decodes as an empty WalletDataDto instead of failing.
 */
@Serializable
class WalletResultDto(
    val data: WalletDataDto = WalletDataDto(),
) {
    companion object
}

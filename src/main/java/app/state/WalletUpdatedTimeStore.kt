package app.state

import app.config.CurrentTimeMillisProvider
import com.russhwolf.settings.Settings

/**
 * The time of the wallet's last successful sync, kept in the shared settings: resume records now,
 * pause forgets it (signed out, wallet cleared), and the timestamp is 0 while none is recorded.
 */
class WalletUpdatedTimeStore(
    private val settings: Settings,
    private val currentTimeProvider: CurrentTimeMillisProvider,
) : SessionHandle {

    override fun getTimestamp(): Long = settings.getLong(WALLET_UPDATED_TIME, 0L)

    override fun pause() {
        settings.remove(WALLET_UPDATED_TIME)
    }

    override fun resume() {
        settings.putLong(WALLET_UPDATED_TIME, currentTimeProvider.currentEpochMillis)
    }

    private companion object {
        const val WALLET_UPDATED_TIME = "wallet_updated_time"
    }
}

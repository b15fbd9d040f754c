/*
 * Keeps one epoch-millisecond timestamp in Koin-injected settings behind the SessionHandle
 * interface. resume stamps the current system clock time, pause deletes it, and getTimestamp reads
 * it back.
 */
package app.state

import com.russhwolf.settings.Settings
import com.russhwolf.settings.get
import kotlinx.datetime.Clock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Represents a marker for last wallet updated time.
 */
class WalletUpdatedStore : KoinComponent, SessionHandle {

    private val storage: Settings by inject()

    companion object {
        const val WALLET_UPDATED_TIME = "wallet_updated_time"
    }

    /**
     * -1 means the key is absent, either before any resume or after pause.
     */
    override fun getTimestamp(): Long = storage.get<Long>(WALLET_UPDATED_TIME) ?: -1L

    override fun resume() {
        storage.putLong(WALLET_UPDATED_TIME, Clock.System.now().toEpochMilliseconds())
    }

    override fun pause() {
        storage.remove(WALLET_UPDATED_TIME)
    }
}

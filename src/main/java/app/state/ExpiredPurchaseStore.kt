/*
 * Persists one optional timestamp in Koin-injected key-value settings. The setter stores the
 * instant as its ISO-8601 text, the getter parses that text back, and clearing deletes the key.
 */
package app.state

import app.core.TimestampParser
import com.russhwolf.settings.Settings
import com.russhwolf.settings.get
import kotlinx.datetime.Instant
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Represents a marker for last expired ticket purchase date (timestamp).
 */

class ExpiredPurchaseStore : KoinComponent {

    private val storage: Settings by inject()

    companion object {
        const val LAST_EXPIRED_PURCHASE_DATE = "last_expired_purchase_date"
    }

    /**
     * The stored string is null when the key was never set or has been cleared; the result is
     * whatever TimestampParser gives for it.
     */
    fun getLastExpiredPurchaseDate(): Instant? =
        TimestampParser.parseDateTime(storage.get<String>(LAST_EXPIRED_PURCHASE_DATE))

    fun setLastExpiredPurchaseDate(date: Instant) {
        storage.putString(LAST_EXPIRED_PURCHASE_DATE, date.toString())
    }

    fun clearLastExpiredPurchaseDate() {
        storage.remove(LAST_EXPIRED_PURCHASE_DATE)
    }
}

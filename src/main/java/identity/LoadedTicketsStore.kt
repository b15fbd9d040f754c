/*
 * Persists a map of loaded tickets as one JSON string under a fixed settings key, and reads it
 * back. Both directions use the Json configuration and crash logger carried by the injected
 * CrashReportingConfig. An IllegalArgumentException while encoding or decoding is logged, reported
 * and turned into null rather than thrown.
 */
package identity

import app.core.CrashReportingConfig
import app.order.LoadedTicket
import app.wallet.LoadedTicketsLocalDataSource
import co.touchlab.kermit.Logger
import com.russhwolf.settings.Settings
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class LoadedTicketsStore(
    private val settings: Settings,
    private val jsonStringConverter: CrashReportingConfig,
) : LoadedTicketsLocalDataSource {

    /**
     * A null map, or one that fails to encode, leaves the previously stored string in place; this
     * method never removes the key.
     */
    override suspend fun saveLoadedTickets(loadedTickets: Map<String, LoadedTicket>?) {
        val jsonString = loadedTickets
            ?.let {
                try {
                    jsonStringConverter.jsonConfig.encodeToString(
                        Json.serializersModule.serializer<Map<String, LoadedTicket>?>(),
                        it
                    )
                } catch (e: IllegalArgumentException) {
                    Logger.e("Exception in encodeToString", e)
                    jsonStringConverter.crashLogger.logThrowable(e)
                    null
                }
            }
        if (jsonString != null) {
            settings.putString(LOADED_TICKETS_KEY, jsonString)
        }
    }

    override suspend fun loadLoadedTickets(): Map<String, LoadedTicket>? {
        // When nothing was ever saved, decoding is skipped and null is returned.
        val jsonString = settings.getStringOrNull(LOADED_TICKETS_KEY) ?: return null
        return try {
            val json = jsonStringConverter.jsonConfig
            json.decodeFromString(
                json.serializersModule.serializer<Map<String, LoadedTicket>>(),
                jsonString
            )
        } catch (e: IllegalArgumentException) {
            Logger.e("Exception in decodeFromString", e)
            jsonStringConverter.crashLogger.logThrowable(e)
            null
        }
    }

    companion object {
        private const val LOADED_TICKETS_KEY = "loaded_tickets"
    }
}

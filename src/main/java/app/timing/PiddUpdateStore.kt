/*
 * Timer state kept in persistent settings. stop saves the current epoch milliseconds under one
 * key, and getStartTime reads that value back. The running flag and elapsed time are read directly
 * from remote config.
 */
package app.timing

import app.remoteconfig.RemoteConfig
import com.russhwolf.settings.Settings

/**
 * Stores the Pidd update time
 */
class PiddUpdateStore(
        private val kmmRemoteConfig: RemoteConfig,
        private val kmmSettings: Settings
) : TimerControl, org.koin.core.component.KoinComponent {
    companion object {
        private const val KEY_STORE_PIDD_UPDATE_TIME = "pidd_updated_time"
    }

    override fun stop() {
        kmmSettings.putLong(KEY_STORE_PIDD_UPDATE_TIME, kotlinx.datetime.Clock.System.now().toEpochMilliseconds())
    }


    override fun getStartTime(): Long {
        // Returns -1 until stop has run at least once, because nothing else here writes this key.
        return kmmSettings.getLongOrNull(KEY_STORE_PIDD_UPDATE_TIME) ?: -1L
    }

    override fun isRunning(): Boolean {
        return kmmRemoteConfig.isDebugMode
    }

    override fun getElapsedTime(): Long {
        return kmmRemoteConfig.expiryMillis
    }
}

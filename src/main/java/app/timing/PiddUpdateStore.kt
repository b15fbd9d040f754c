package app.timing

import app.remoteconfig.RemoteConfig
import wz.b_2

/**
 * Stores the Pidd update time
 */
class PiddUpdateStore(
        private val kmmRemoteConfig: RemoteConfig,
        private val kmmSettings: b_2
) : TimerControl, i40.a_2 {
    companion object {
        private const val KEY_STORE_PIDD_UPDATE_TIME = "pidd_updated_time"
    }

    /**
     * Stopping records the current time, which getStartTime returns afterwards.
     */
    override fun stop() {
        kmmSettings.putLong(KEY_STORE_PIDD_UPDATE_TIME, c30.a_2.a.a().n())
    }


    /**
     * Returns -1 when no time has been stored yet.
     */
    override fun getStartTime(): Long {
        return kmmSettings.d(KEY_STORE_PIDD_UPDATE_TIME) ?: -1L
    }

    override fun isRunning(): Boolean {
        return kmmRemoteConfig.isDebugMode
    }

    /**
     * Elapsed time comes from remote config, not from the stored start time.
     */
    override fun getElapsedTime(): Long {
        return kmmRemoteConfig.expiryMillis
    }
}

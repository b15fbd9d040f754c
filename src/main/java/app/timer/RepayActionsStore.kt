/*
 * Implements PollingTimer over one settings entry plus remote config. start records the current
 * time from the injected provider and stop deletes it. The running flag and interval come straight
 * from remote config, so they can change between calls without start or stop.
 */
package app.timer

import app.config.CurrentTimeMillisProvider
import app.remoteconfig.RemoteConfig
import com.russhwolf.settings.Settings
import com.russhwolf.settings.get
import org.koin.core.component.KoinComponent

class RepayActionsStore(
    private val kmmRemoteConfig: RemoteConfig,
    private val kmmSettings: Settings,
    private val currentTimeProvider: CurrentTimeMillisProvider,
) : PollingTimer, KoinComponent {

    companion object {
        const val REPAY_ACTIONS_UPDATED_TIME = "delay_repay_actions_updated_time"
    }

    /**
     * Returns the epoch-millisecond value stored by start, not a computed difference; -1 when
     * start has not run or stop removed it.
     */
    override fun getElapsedMillis(): Long =
        kmmSettings.get<Long>(REPAY_ACTIONS_UPDATED_TIME) ?: -1L

    override fun isRunning(): Boolean =
        kmmRemoteConfig.isAutoRefreshEnabled

    override fun getIntervalMillis(): Long =
        kmmRemoteConfig.refreshIntervalMillis

    override fun start() {
        kmmSettings.putLong(REPAY_ACTIONS_UPDATED_TIME, currentTimeProvider.currentEpochMillis)
    }

    override fun stop() {
        kmmSettings.remove(REPAY_ACTIONS_UPDATED_TIME)
    }
}

/*
 * Decides on each call whether the repository's cached actions are cleared, refreshed or kept,
 * using the polling timer's state and the current epoch time, and logs which branch ran.
 */
package app.norvadex

import app.config.CurrentTimeMillisProvider
import app.log.Logger2
import app.timer.PollingTimer
import org.koin.core.component.KoinComponent
import ticketing.JourneyRepository

public class InvalidateWelviDexActionsCacheUseCase(
    private val welviDexRepository: JourneyRepository,
    private val welviDexConfig: PollingTimer,
    private val currentTimeProvider: CurrentTimeMillisProvider,
) : KoinComponent {
    public suspend operator fun invoke() {
        // Branches are checked in order, so a stopped timer clears the cache without any age
        // check; for example, a sum of 1000 against a clock at 1500 refreshes.
        when {
            !welviDexConfig.isRunning -> {
                Logger2.log("Delay Repay Feature Disabled.")

                welviDexRepository.clearCache()
            }

            // The cached actions are refreshed once their lifetime has passed
            welviDexConfig.getElapsedMillis() + welviDexConfig.getIntervalMillis() < currentTimeProvider.getCurrentEpochMillis() -> {
                welviDexRepository.refreshAccount()
                Logger2.log("Delay Repay Cache Refreshed")
            }

            else -> {
                Logger2.log("Delay Repay Cache Is Still Valid")
            }
        }
    }
}

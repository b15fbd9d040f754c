/*
 * Clears the repository's cache on each invocation, with no timer or freshness check.
 */
package app.norvadex

import org.koin.core.component.KoinComponent
import ticketing.JourneyRepository

public class WelviDexCacheClearer(private val welviDexRepository: JourneyRepository) : KoinComponent {
    public suspend operator fun invoke() {
        welviDexRepository.clearCache()
    }
}

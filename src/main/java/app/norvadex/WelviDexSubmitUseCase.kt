/*
 * Forwards a claim link request to the repository's searchJourneys call and returns the resulting
 * ErrorInfo unchanged.
 */
package app.norvadex

import app.claims.WelviDexClaimLinkInfo
import app.claims.ErrorInfo
import ticketing.JourneyRepository

public class WelviDexSubmitUseCase(private val repository: JourneyRepository) {
    public suspend operator fun invoke(claimLinkRequest: WelviDexClaimLinkInfo): ErrorInfo =
        repository.searchJourneys(claimLinkRequest)
}

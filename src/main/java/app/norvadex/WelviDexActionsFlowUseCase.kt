/*
 * Exposes the repository's status flow for a reference number and polling index, passing both
 * straight to watchTicketStatus with no transformation.
 */
package app.norvadex

import app.claims.GetWelviDexInfoResponse
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import ticketing.JourneyRepository

public class WelviDexActionsFlowUseCase(private val repository: JourneyRepository) : KoinComponent {
    public suspend operator fun invoke(referenceNumber: String, pollingIndex: Int):
        Flow<GetWelviDexInfoResponse> = repository.watchTicketStatus(referenceNumber, pollingIndex)
}

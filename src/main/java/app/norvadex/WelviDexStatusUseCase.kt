package app.norvadex

import app.claims.ErrorInfo
import app.claims.TicketLinkInfo
import ticketing.JourneyRepository

/**
 * Hands the request to the repository and returns its ErrorInfo.
 */
public class WelviDexStatusUseCase(private val repository: JourneyRepository) {
    public suspend operator fun invoke(ticketInfoRequest: TicketLinkInfo): ErrorInfo =
        repository.purchaseTicket(ticketInfoRequest)
}

/*
 * Forwards a ticket link request to the repository's purchaseTicket call and returns its ErrorInfo
 * result unchanged.
 */
package app.norvadex

import app.claims.ErrorInfo
import app.claims.WelviDexTicketLinkInfo
import ticketing.JourneyRepository

public class WelviDexStatusUseCase(private val repository: JourneyRepository) {
    public suspend operator fun invoke(ticketInfoRequest: WelviDexTicketLinkInfo): ErrorInfo =
        repository.purchaseTicket(ticketInfoRequest)
}

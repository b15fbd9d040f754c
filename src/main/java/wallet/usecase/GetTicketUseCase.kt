/*
 * Looks up one ticket's booking details by id from the wallet repository and returns them without
 * any change.
 */
package wallet.usecase

import app.order.BookingDetailsResponse
import org.koin.core.component.KoinComponent
import wallet.WalletApi

class GetTicketUseCase(
    private val repository: WalletApi
) : KoinComponent {

    suspend fun getTicket(ticketId: String): BookingDetailsResponse {
        return repository.getTicket(ticketId)
    }
}

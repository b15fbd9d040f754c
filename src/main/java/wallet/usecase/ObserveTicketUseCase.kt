/*
 * Returns the repository's flow of booking details for one ticket id. Suspending applies only to
 * obtaining the flow, not to collecting it.
 */
package wallet.usecase

import app.order.BookingDetailsResponse
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import wallet.WalletApi

class ObserveTicketUseCase(
    private val repository: WalletApi
) : KoinComponent {

    suspend fun observeTicket(ticketId: String): Flow<BookingDetailsResponse> {
        return repository.observeWalletBalance(ticketId)
    }
}

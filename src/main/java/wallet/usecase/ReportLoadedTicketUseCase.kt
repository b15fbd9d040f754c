/*
 * Converts the repository's RemoteResult for one ticket portion into a plain response, so callers
 * read status or error fields instead of branching on the result type.
 */
package wallet.usecase

import app.order.ReportLoadedTicketResponse
import org.koin.core.component.KoinComponent
import remote.model.RemoteResult
import wallet.WalletAccountApi

class ReportLoadedTicketUseCase(
    private val repository: WalletAccountApi
) : KoinComponent {

    suspend fun reportLoadedTicket(
        ticketId: String,
        ticketPortion: String
    ): ReportLoadedTicketResponse {
        // As an expression, this when must cover every RemoteResult case, so each outcome yields a
        // response.
        return when (val result = repository.getWalletAccount(ticketId, ticketPortion)) {
            is RemoteResult.Success -> {
                // On success the throwable stays null and only the order status from the data is
                // kept.
                ReportLoadedTicketResponse(
                    orderStatus = result.data.orderStatus,
                    throwable = null
                )
            }
            is RemoteResult.Error -> {
                // On error the order status is null and the failure is passed on in throwable.
                ReportLoadedTicketResponse(
                    orderStatus = null,
                    throwable = result.throwable
                )
            }
        }
    }

}

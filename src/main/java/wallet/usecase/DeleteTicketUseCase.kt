/*
 * Passes a ticket id to the wallet repository and returns its RemoteResult unchanged, with no
 * mapping or logging.
 */
package wallet.usecase

import org.koin.core.component.KoinComponent
import remote.model.RemoteResult
import wallet.WalletApi

class DeleteTicketUseCase(
    private val repository: WalletApi
) : KoinComponent {

    suspend fun deleteTicket(ticketId: String): RemoteResult<Unit> = repository.requestPasscode(ticketId)
}

/*
 * Stores whether the ticket with the given key is selected by passing the key and flag to the
 * wallet repository.
 */
package wallet.usecase

import app.order.TicketKey
import org.koin.core.component.KoinComponent
import wallet.WalletApi

class UpdateTicketStateUseCase(
    private val repository: WalletApi
) : KoinComponent {

    suspend fun updateTicketState(ticketKey: TicketKey, isSelected: Boolean) {
        repository.saveWalletItem(ticketKey, isSelected)
    }
}

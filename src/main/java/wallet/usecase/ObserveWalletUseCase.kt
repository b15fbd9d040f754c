/*
 * Exposes the repository's wallet property as a flow of wallet responses; the import alias only
 * renames the type.
 */
package wallet.usecase

import app.order.GetWalletResponse as WalletResponse
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import wallet.WalletApi

class ObserveWalletUseCase(
    private val repository: WalletApi
) : KoinComponent {

    fun observeWallet(): Flow<WalletResponse> {
        return repository.wallet
    }
}

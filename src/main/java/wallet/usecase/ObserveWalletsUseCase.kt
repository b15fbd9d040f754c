/*
 * Returns the items source's flow of ticket responses unchanged, without suspending, so callers
 * can obtain it from non-suspending code.
 */
package wallet.usecase

import app.order.FttTicketsResponse
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import wallet.WalletItemsSource

class ObserveWalletsUseCase(
    private val repository: WalletItemsSource
) : KoinComponent {

    fun observeWallets(): Flow<FttTicketsResponse> {
        return repository.observeWalletItems()
    }
}

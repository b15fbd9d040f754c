package wallet.usecase

import org.koin.core.component.KoinComponent
import wallet.WalletApi

class RefreshWalletUseCase(
    private val repository: WalletApi
) : KoinComponent {

    /**
     * Delegates entirely to syncWallet and returns nothing to the caller.
     */
    suspend fun refreshWallet() {
        repository.syncWallet()
    }
}

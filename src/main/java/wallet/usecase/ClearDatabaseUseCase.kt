package wallet.usecase

import co.touchlab.kermit.Logger
import org.koin.core.component.KoinComponent
import wallet.WalletApi

class ClearDatabaseUseCase(
    private val repository: WalletApi
) : KoinComponent {

    /**
     * Delegates to clearWallet on the repository, then writes a debug log line.
     */
    suspend fun clearDatabase() {
        repository.clearWallet()
        Logger.d { "Database cleared successfully." }
    }

}

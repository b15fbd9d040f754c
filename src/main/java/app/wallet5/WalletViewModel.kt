/*
 * Turns an observed wallet stream and the session's login state into intents for the reducer, and
 * maps incoming Socket values to a refresh or to fixed load intents. The init block starts one
 * collector in viewModelScope. It pairs each wallet emission with its mapped attributes and
 * combines it with the latest login flag. It then emits either WalletLoaded, followed by error
 * handling, or LoggedOut. walletData is the state that collector writes.
 */
package app.wallet5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.client.NetworkError
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.addon.filter.TicketAttributesMapper
import myaccount.dao.CustomerSessionApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.session.CustomerSession
import wallet.usecase.ObserveWalletUseCase
import wallet.usecase.RefreshWalletUseCase

class WalletViewModel(
    val reducer: ReducerStore,
    private val authDao: CustomerSession,
    private val secureStorage: SecureStorageManager,
    private val walletResponseMapper: TicketAttributesMapper,
    private val myAccountDao: CustomerSessionApi
) : ViewModel(), KoinComponent {

    /**
     * Resolved lazily through Koin on first use, so an ObserveWalletUseCase definition must be
     * registered before the init collector runs.
     */
    private val walletRepository by inject<ObserveWalletUseCase>()

    private val walletDataSource by inject<RefreshWalletUseCase>()

    private val dispatcher = Dispatchers.Default

    /**
     * Written from the Default dispatcher inside the collector while other threads may read it.
     * Each logged-in update replaces it with a fresh WalletData holding only the attributes.
     */
    @Volatile
    var walletData = WalletData()

    init {
        // Pairs each wallet update with its mapped attributes and reacts to the login state
        viewModelScope.launch {
            walletRepository.observeWallet()
                .map { walletResponse ->
                    Pair(
                        walletResponse,
                        walletResponseMapper.walletResponseToAttributes(walletResponse)
                    )
                }
                .combine(myAccountDao.observeSessionState()) { (walletResponse, attributes), isUserLoggedIn ->
                    if (isUserLoggedIn) {
                        walletData = WalletData(
                            attributes = attributes
                        )
                        reducer emit WelviDexJourneyIntent.WalletLoaded(
                            data = walletData,
                            isDataEmpty = walletResponse.data.isEmpty(),
                            isLoading = walletResponse.isLoading,
                            updateDate = walletResponse.updatedTime,
                            throwable = walletResponse.throwable
                        )
                        // Runs after WalletLoaded, so the reducer first sees the throwable inside
                        // the loaded state, then SessionExpired or Failure.
                        walletResponse.throwable?.handleError()
                    } else {
                        reducer emit WelviDexJourneyIntent.LoggedOut
                    }
                }
                .flowOn(dispatcher)
                .collect {}
        }
    }

    private fun forceRefreshWallet() {
        // The refresh result is not read here; anything it changes reaches the reducer only
        // through the flow observed in init.
        if (authDao.isUserLoggedIn()) {
            viewModelScope.launch {
                walletDataSource.refreshWallet()
            }
        } else {
            reducer emit WelviDexJourneyIntent.LoggedOut
        }
    }

    private fun Throwable.handleError() {
        this.printStackTrace()
        // An unauthorized request ends the session and drops the stored login e-mail
        if (this is NetworkError.ClientRequestError && this.isUnauthorized) {
            secureStorage.removeLoginEmail()
            reducer emit WelviDexJourneyIntent.SessionExpired
        } else {
            reducer.emit(WelviDexJourneyIntent.Failure(this))
        }
    }

    fun handleIntent(intent: Socket) {
        // Of the four branches, only Default may touch the network; the other three emit a fixed
        // intent at once.
        when (intent) {
            Socket.Default -> forceRefreshWallet()
            Socket.Lenient -> emitLenientLoad()
            Socket.Strict -> emitStrictLoad()
            Socket.Fallback -> emitFallbackLoad()
        }
    }

    private fun emitLenientLoad() {
        reducer.emit(WelviDexJourneyIntent.LenientLoad)
    }

    private fun emitStrictLoad() {
        reducer.emit(WelviDexJourneyIntent.StrictLoad)
    }

    private fun emitFallbackLoad() {
        reducer.emit(WelviDexJourneyIntent.FallbackLoad)
    }
}

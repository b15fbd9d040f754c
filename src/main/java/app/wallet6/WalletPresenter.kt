/*
 * Loads the wallet for the wallet screen and reports each outcome to WalletView. getWallet takes
 * the earliest and latest bounds of the wallet held in secure storage, and loadWallet requests
 * that range from TicketsApi on the io scheduler, handling the answer on the main thread. A
 * Success outcome reports a sync and requests again. A FinalSuccess outcome has
 * TicketWalletRepository prepare the wallet before login success is reported.
 */
package app.wallet6

import app.config2.FlavourProvider
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.tickets.TicketsApi
import app.tickets.WalletOutcome
import app.wallet3.TicketWalletRepository
import app.wallet4.WalletView
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toWalletData
import io.reactivex.disposables.Disposable

class WalletPresenter(
    private val controller: WalletView,
    private val networkDao: TicketsApi,
    private val flavourProvider: FlavourProvider,
    private val secureStorage: SecureStorageManager,
    private val loadTicketManager: TicketWalletRepository
) : WalletContract {

    /**
     * Each holds at most one running request, because starting a new one disposes the previous one
     * first.
     */
    private var walletDisposable: Disposable? = null
    private var loadTicketsDisposable: Disposable? = null

    private fun disposeWalletRequest() {
        walletDisposable?.dispose()
    }

    private fun loadTickets() {
        loadTicketsDisposable.disposeQuietly()
        // Both callbacks report login success, so the screen moves on even when preparing the
        // wallet fails.
        loadTicketsDisposable =
            loadTicketManager.prepareWallet().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { controller.onLoginSuccess() },
                    { controller.onLoginSuccess() })
    }

    /**
     * Stops the wallet request and the wallet preparation; results still in flight never reach the
     * view.
     */
    override fun cancel() {
        walletDisposable.disposeQuietly()
        loadTicketsDisposable.disposeQuietly()
        walletDisposable = null
        loadTicketsDisposable = null
    }

    override fun getWallet() {
        // With no stored wallet, both bounds are null and are passed on as null.
        val walletData = secureStorage.getWallet()?.toWalletData()
        val earliest = walletData?.attributes?.earliest
        val latest = walletData?.attributes?.latest
        loadWallet(earliest, latest)
    }

    fun loadWallet(earliest: String?, latest: String?) {
        disposeWalletRequest()
        walletDisposable = networkDao.fetchWalletData(earliest, latest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ walletOutcome ->
                when (walletOutcome) {
                    is WalletOutcome.FinalSuccess -> {
                        loadTickets()
                    }
                    is WalletOutcome.Success -> {
                        controller.onWalletSynced()
                        // Re-reads storage, so the next request takes the bounds stored at that
                        // point; the requests go on until FinalSuccess, an error or cancel.
                        getWallet()
                    }
                    is WalletOutcome.AuthErrorCacheSuccess -> {
                        // Both auth outcomes drop the login email unless the flavour keeps it, but
                        // the cached wallet, if any, is still handed on.
                        if (!flavourProvider.keepsLoginEmail()) {
                            secureStorage.removeLoginEmail()
                        }
                        controller.onWalletLoaded(walletOutcome.value)
                    }
                    is WalletOutcome.NetworkErrorCacheSuccess -> {
                        controller.onWalletLoadFailed(walletOutcome.value, walletOutcome.error)
                    }
                    is WalletOutcome.AuthError -> {
                        if (!flavourProvider.keepsLoginEmail()) {
                            secureStorage.removeLoginEmail()
                        }
                        controller.onWalletLoaded(null)
                    }
                    is WalletOutcome.Failure -> {
                        // Failure outcomes and stream errors alike reach the view with no cached
                        // wallet.
                        showError(walletOutcome.error)
                    }
                }
            }, { showError(it) })
    }

    private fun showError(error: Throwable) {
        controller.onWalletLoadFailed(null, error)
    }

    private fun Disposable?.disposeQuietly() {
        this?.dispose()
    }
}

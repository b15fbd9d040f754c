/*
 * Turns a ticket into per-barcode display items and fetches a token for saving it to a wallet.
 * showTicketDetails pairs each barcode with its leg's service. showTicketQrCode resolves an order
 * reference, fetches on the io scheduler and observes on the main thread. A token goes to
 * handleWalletUrl, and any failure goes to handleWalletError. Every view call is null-safe, so a
 * result that arrives with no view attached is dropped.
 */
package app.jalnetec

import app.config2.FlavourProvider
import config.ConfigManager
import app.helpers.NetworkChecker
import app.schedulers.SchedulerProvider
import app.styleable.BasePresenter
import app.ticketdetails3.DeviceInfoComponent
import app.tickets.TicketsApi
import app.tickets.carousel.JalsaTorItem
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket

class TicketWalletPresenter(
    private val analytics: DeviceInfoComponent,
    private val flavourProvider: FlavourProvider,
    private val networkHelper: NetworkChecker,
    private val networkDao: TicketsApi,
    private val schedulers: SchedulerProvider,
    private val configManager: ConfigManager
) : BasePresenter<JalsaTorView>(), JalsaTorPresenterView {

    /**
     * Returns ticket.id when the flavour uses ticket IDs, otherwise orderId; a null result makes
     * showTicketQrCode stop early.
     */
    private fun getOrderReference(ticket: UnifiedTicket): String? {
        return if (flavourProvider.usesTicketId()) ticket.id else ticket.orderId
    }

    override fun showTicketDetails(unifiedTicket: UnifiedTicket) {

        val barcodeList = mutableListOf<JalsaTorItem>()


        // Outward items are added before return items, and a leg that has barcodes but no service
        // adds nothing.
        unifiedTicket.let {
            it.outwardService?.let { outwardService ->
                it.delivery?.outwardsBarcodes?.forEach { barcode ->
                    barcodeList.add(JalsaTorItem(it, barcode, outwardService, flavourProvider.usesTicketId()))
                }
            }

            it.returnService?.let { returnService ->
                it.delivery?.returnBarcodes?.forEach { barcode ->
                    barcodeList.add(JalsaTorItem(it, barcode, returnService, flavourProvider.usesTicketId()))
                }
            }
        }

        view?.showTickets(barcodeList.toList())
    }

    override fun showTicketQrCode(unifiedTicket: UnifiedTicket) {
        // With no reference the method returns without setting loading or showing retry.
        val orderReference = getOrderReference(unifiedTicket) ?: return

        if (networkHelper.isNetworkAvailable) {

            view?.setLoading(true)
            // Clearing disposes any earlier fetch, so only the newest request's callbacks reach
            // the view.
            compositeDisposable.clear()
            val jalneTecDataResultSingle = networkDao.fetchJalneTec(orderReference).subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())

            compositeDisposable.add(jalneTecDataResultSingle.subscribe({
                view?.setLoading(false)
                // A successful response that has no token is still treated as a failure and shows
                // retry.
                if (it.isSuccessful) {
                    if(it.data?.jwtToken != null) {
                        it.data?.jwtToken?.let { it1 -> handleWalletUrl(it1) }
                    }else{
                        handleWalletError()
                    }
                } else {
                    handleWalletError()
                }
            }, {
                view?.setLoading(false)
                handleWalletError()
            }))
        } else {
            // When offline, loading is only hidden and no retry prompt is shown.
            showNoNetwork()
        }
    }


    private fun showNoNetwork() {
        view?.hideLoading()
    }

    private fun handleWalletError() {
        view?.showRetry()
    }

    /**
     * The token is appended to a fixed save URL base, and the result is passed to showMessage.
     */
    private fun handleWalletUrl(url: String) {
        view?.showMessage("https://pay.google.com/gp/v/save/"+url)
    }

    override fun attachView(view: JalsaTorView) {
        super.attachView(view)
        // Each attach sets the view's refreshing state from the config flag and then records a
        // screen view.
        view.setRefreshing(configManager.isSaveToJalneTecEnabled())
        trackScreen()
    }

    override fun trackScreen() {
        analytics.trackScreen()
    }

    override fun showEmptyState() {
        view?.showNoTickets()
    }


    companion object
}

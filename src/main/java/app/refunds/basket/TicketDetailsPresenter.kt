package app.refunds.basket

import api.AppApi
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.claims.WelviDexInfo
import app.norvadex.InvalidateWelviDexActionsCacheUseCase
import app.norvadex.WelviDexActionsFlowUseCase
import app.ticketdetails2.TicketDetailsViewData2
import app.schedulers.SchedulerProvider
import app.styleable.BasePresenter
import app.tickets.action.ButtonState
import com.selridex.app.model.TicketStatus
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.OriginalSearch
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.app.provider.model.FareClassType
import com.selridex.feature.refunds.models.PostSalesOptionsData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.mapBaseTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toWalletData
import com.selridex.net.models.failuresToException
import com.southwesttrains.journeyplanner.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The ticket-details screen's presenter: finds the ticket (handed over, or by booking reference and
 * unique id in the stored wallet), asks the backend which after-sale actions the ticket allows,
 * follows the ticket's delay repay actions and claims in the delay repay cache (its row: make a
 * claim or view the claims), and sends each chosen action to the screen that starts it.
 */
class TicketDetailsPresenter(
    private val resourceProvider: ResourceProvider,
    private val schedulerProvider: SchedulerProvider,
    private val appApi: AppApi,
    private val flavourProvider: FlavourProvider,
    private val secureStorageManager: SecureStorageManager,
    private val welviDexActions: WelviDexActionsFlowUseCase,
    private val invalidateWelviDexActions: InvalidateWelviDexActionsCacheUseCase
) : BasePresenter<MyTicketsView>(), TicketsTabView {

    private val scope = MainScope()
    private var welviDexJob: Job? = null

    /** The ticket's delay repay actions and claims; null until the delay repay cache has its booking. */
    private var welviDexInfo: WelviDexInfo? = null

    private var ticketId: String? = null
    private var journeyId: String? = null

    var ticket: UnifiedTicket? = null
        private set

    /** The actions the backend allows for the ticket; null until they have loaded. */
    var postSalesOptions: PostSalesOptionsData? = null
        private set

    override fun initArgsWl(ticketId: String?, journeyId: String?) {
        this.ticketId = ticketId
        this.journeyId = journeyId
    }

    override fun refreshView() {
        val current = ticket
        if (current != null) {
            showTicket(current)
            return
        }
        onRefreshTicketClicked()
    }

    /** Looks the ticket up again in the stored wallet; the screen shows the error state when it is gone. */
    override fun onRefreshTicketClicked() {
        val found = findStoredTicket()
        if (found == null) {
            view?.setNotLoadedBannerVisible(true)
            return
        }
        onUnifiedTicketReceived(found)
    }

    private fun findStoredTicket(): UnifiedTicket? {
        val wallet = secureStorageManager.getWallet()?.toWalletData() ?: return null
        val baseTicket = wallet.attributes?.getAllTickets()?.firstOrNull {
            it.bookingReference == journeyId && it.kmmUniqueId.toString() == ticketId
        } ?: return null
        return mapBaseTicket(baseTicket, wallet, flavourProvider)
    }

    override fun onUnifiedTicketReceived(ticket: UnifiedTicket) {
        this.ticket = ticket
        this.postSalesOptions = null
        showTicket(ticket)
    }

    override fun detachView() {
        welviDexJob?.cancel()
        welviDexJob = null
        super.detachView()
    }

    /**
     * Follows the delay repay cache for the ticket's booking (its reference as the stored wallet
     * has it) and trip; each change renders the delay repay row again. The cache is fetched again
     * first when it has expired or been cleared (a claim clears it).
     */
    private fun observeWelviDexInfo(ticket: UnifiedTicket) {
        if (welviDexJob != null) return
        val reference = secureStorageManager.getWallet()?.toWalletData()?.attributes?.getAllTickets()
            ?.firstOrNull { it.id == ticket.id }?.bookingReference ?: ticket.orderId ?: return
        welviDexJob = scope.launch(Dispatchers.IO) {
            invalidateWelviDexActions()
            welviDexActions(reference, ticket.tripId).collect { response ->
                withContext(Dispatchers.Main) {
                    welviDexInfo = response.data
                    showWelviDexInfo(ticket)
                }
            }
        }
    }

    private fun showWelviDexInfo(ticket: UnifiedTicket) {
        val info = welviDexInfo ?: return
        val row = TicketDetailsViewData2.WelviDexData(ticket.id.orEmpty(), ticket.type?.isReturnOrDoubleSingle() == true, null, info)
        view?.showBookingDetails(listOf(row), ticket.originalSearch)
    }

    private fun showTicket(ticket: UnifiedTicket) {
        val view = view ?: return
        view.setNotLoadedBannerVisible(false)
        val hasBarcodes = !ticket.delivery?.outwardsBarcodes.isNullOrEmpty() ||
            !ticket.delivery?.returnBarcodes.isNullOrEmpty()
        view.updateBottomButton(
            ButtonState.ViewTickets(resourceProvider.getString(R.string.ticket_details_view_tickets), hasBarcodes),
            ticket
        )
        loadPostSalesOptions(ticket)
        showWelviDexInfo(ticket)
        observeWelviDexInfo(ticket)
    }

    /**
     * Only an active ticket has after-sale actions: a cancelled or refunded one is not asked about.
     * Season tickets are asked about by ticket id, the others by booking reference and trip.
     */
    private fun loadPostSalesOptions(ticket: UnifiedTicket) {
        val options = postSalesOptions
        if (options != null) {
            view?.showPostSaleActions(PostSaleAction.forTicket(ticket.status, options))
            return
        }
        if (ticket.status != TicketStatus.ACTIVE) {
            view?.showPostSaleActions(emptyList())
            return
        }
        val reference = (if (ticket.isSeasonOrFlexi()) ticket.id else ticket.orderId) ?: return
        val tripId = if (ticket.isSeasonOrFlexi()) null else ticket.tripId
        view?.showProgress(true)
        compositeDisposable.add(
            appApi.getFare(reference, tripId).failuresToException()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ result ->
                    view?.showProgress(false)
                    val loaded = result.data ?: PostSalesOptionsData()
                    postSalesOptions = loaded
                    view?.showPostSaleActions(PostSaleAction.forTicket(ticket.status, loaded))
                }, {
                    view?.showProgress(false)
                    view?.showRefreshFailed()
                })
        )
    }

    override fun onRefundRequested(ticket: String?, passengerCount: Int?) {
        val options = postSalesOptions ?: return
        view?.openRefunds(options, ticket, null, passengerCount)
    }

    override fun onChangeJourneyRequested(ticketId: String?, reference: String?, originalSearch: OriginalSearch?) {
        val options = postSalesOptions ?: return
        view?.openRalriLin(ticketId, reference, options, originalSearch)
    }

    override fun onCreateWelviDexClaimClicked() {
        val current = ticket ?: return
        view?.openWelviDexJourneySelection(current.id, current.orderId)
    }

    override fun onRefundFallback(ticketId: String?) {
        view?.openOldTicketDetails(ticketId)
    }

    override fun onTicketServiceSelected(service: TicketService?) {
        view?.openGalneTor(service)
    }

    override fun onFareUpgradeSelected(
        fareClass: FareClassType?,
        refundTicket: String?,
        refundTicketType: TicketType?,
        outwardUpgradeableFare: UpgradeableFare?,
        returnUpgradeableFare: UpgradeableFare?,
        outwardSelectedJourney: TicketService?,
        returnSelectedJourney: TicketService?
    ) {
        view?.openUpgrade(
            fareClass, refundTicket, refundTicketType, outwardUpgradeableFare,
            returnUpgradeableFare, outwardSelectedJourney, returnSelectedJourney
        )
    }

    /** After a post-sale flow changed the ticket, its actions are asked for again. */
    override fun onTicketChanged() {
        postSalesOptions = null
        ticket?.let { showTicket(it) }
    }

    override fun onItsoTicketLoaded(unifiedTicket: UnifiedTicket) = onUnifiedTicketReceived(unifiedTicket)

    override fun onItsoLoadCompleted() = onTicketChanged()

    override fun onItsoLoadDone() {
        view?.showProgress(false)
    }

    override fun invalidateWelviDexActionsCache() {
        postSalesOptions = null
        scope.launch(Dispatchers.IO) { invalidateWelviDexActions() }
    }

    override fun onWelviDexOpened() = onCreateWelviDexClaimClicked()

    override fun onWelviDexRefreshed() = onTicketChanged()
}

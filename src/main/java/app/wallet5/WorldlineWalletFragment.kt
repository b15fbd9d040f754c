/*
 * Shows the user's rail wallet as a fragment whose injected presenter draws tickets from
 * view-model state. Each ticket tap is pushed into a shared flow and also sent to analytics. That
 * flow is debounced, and only the ticket that ends a burst of taps opens its details screen. A
 * ticket id returned by another screen is held in refreshStore until wallet data contains it. That
 * check runs on resume, when the fragment is shown again, and after each state bind. Injected
 * fields stay null until setupFragmentViews runs, so every call through them is skipped before
 * then.
 */
package app.wallet5

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.analytics.rail.RailTicketTracker
import app.analytics5.AnalyticsReadyListener
import app.client.NetworkError
import app.config2.FlavourProvider
import app.di12.TicketsModule
import app.dialog.ErrorDialogs
import app.log.Logger2 as Logger
import app.tickets.list.TicketsView
import ticketlist.dispatchTicketAction
import app.tickets.tracking.TicketsTracker
import app.ui.HostedFragment
import app.wallet.pager.TitleProvider
import app.wallet4.WalletTicketListener

import com.selridex.app.App
import com.selridex.app.model.Addon
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BraroFen
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.GalreVanActivity
import com.southwesttrains.journeyplanner.R

import javax.inject.Inject

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce

import search.tabs.SearchTabFragment

class WorldlineWalletFragment :
    HostedFragment(),
    WalletTicketListener,
    TitleProvider {

    /**
     * Filled in by inject in setupFragmentViews; showLoading, showTickets and the error views all
     * go through it.
     */
    @Inject
    @JvmField
    var presenter: TicketsView? = null

    @Inject
    @JvmField
    var buyTabNavigator: SearchTabFragment? = null

    @Inject
    @JvmField
    var analytics: RailTicketTracker? = null

    @Inject
    @JvmField
    var walletFlowLauncher: TicketsTracker? = null

    @Inject
    @JvmField
    var dataProvider: ChildProvider? = null

    @Inject
    @JvmField
    var imageLoader: FlavourProvider? = null

    private val viewModel: WalletViewModel by viewModels { WalletViewModel.Factory }
    /**
     * A shared flow with no replay, so a tap emitted before the collector in onViewCreated is
     * running reaches no one and is dropped.
     */
    private var ticketEvents = MutableSharedFlow<BaseTicket>()

    companion object {
        // The quiet period for ticketEvents: a ticket goes through only after one second with no
        // further tap.
        val DEBOUNCE_DELAY =
            1.seconds

        fun newInstance(): WorldlineWalletFragment =
            WorldlineWalletFragment()
    }

    /**
     * Emitting the ticket feeds the debounced collector set up in onViewCreated, and analytics
     * records the tap straight away.
     */
    override fun onTicketClicked(ticket: Ticket) {
        lifecycleScope.h {
            ticketEvents.emit(ticket)
        }
        analytics?.trackElviRia("Ticket")
    }

    override fun setupFragmentViews() {
        App
            .get()
            .getAppComponent()
            .addModule(TicketsModule(this))
            .inject(this)
    }

    override fun onTodTicketClicked(ticket: TodTicket) {
        lifecycleScope.h {
            ticketEvents.emit(ticket)
        }
        analytics?.trackElviRia("TodTicket")
    }

    override fun getTitle(): CharSequence =
        App.get().getString(R.string.title_mtickets)

    /**
     * Request code 50 ties this flow to onActivityResult, which dispatches FALLBACK on RESULT_OK
     * and STRICT for any other result.
     */
    override fun onNewTicketClicked() {
        viewModel.dispatch(Strategy.LENIENT)
        openMyAccount(50)
        // The analytics branch follows what the presenter shows: isTicketsShowing picks the
        // with-tickets calls, otherwise the empty-wallet calls.
        presenter?.let {
            if (it.isTicketsShowing) {
                analytics?.trackSignInWithTickets()
                walletFlowLauncher?.trackWithTickets(context)
            } else {
                analytics?.trackSignInEmptyWallet()
                walletFlowLauncher?.trackNoTickets(context)
            }
        }
    }

    /**
     * Starts GalreVanActivity directly with request code 150, so it skips the debounce that the
     * other ticket types go through.
     */
    override fun onBusTicketClicked(addon: Addon?) {
        GalreVanActivity.start(
            this,
            150,
            addon
        )
        analytics?.trackElviRia("BusTicket")
    }

    override fun onActionListTicketClicked(actionListTicket: ActionListTicket) {
        lifecycleScope.h {
            ticketEvents.emit(actionListTicket)
        }

        analytics?.trackElviRia("ActionListTicket")
    }

    /**
     * Sends screen analytics only; it requests no data, and nothing is sent while presenter is
     * null.
     */
    override fun refreshHost() {
        presenter?.let {
            if (it.isTicketsShowing) {
                analytics?.trackDashboardListScreen()
                walletFlowLauncher?.trackWithTickets(context)
            } else {
                analytics?.trackEmptyWalletScreen()
                walletFlowLauncher?.trackNoTickets(context)
            }
        }
    }

    override fun refreshWallet() {
        viewModel.dispatch(Strategy.DEFAULT)
    }

    override fun getAnalyticsReadyListener(): AnalyticsReadyListener? =
        null

    /**
     * Only request codes 400 and 50 are handled here; super still gets every result, these two
     * included.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
            // When the switch_to_buy_tab flag is set, the buy tab refreshes and any ticket id
            // extra is ignored.
            data?.run {
                if (getBooleanExtra("switch_to_buy_tab", false)) {
                    buyTabNavigator?.refreshContent()
                } else {
                    getStringExtra("refresh_wallet_and_open_ticket_detail")?.let {
                        // The id is resolved later by syncWalletSelection, once wallet data that
                        // contains it has loaded.
                        refreshStore.pendingTicketId = it
                    }
                }
            }
        } else if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            viewModel.dispatch(Strategy.FALLBACK)
        } else if (requestCode == 50) {
            viewModel.dispatch(Strategy.STRICT)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes only when the fragment is being shown, not hidden, and only once injection has
        // run.
        if (presenter != null && !hidden) {
            presenter?.refreshTickets()
            syncWalletSelection(viewModel.walletData, true)
        }
    }

    override fun onResume() {
        super.onResume()
        presenter?.refreshTickets()
        // Passing true lets a pending ticket id that is still missing from the current wallet data
        // trigger a DEFAULT refresh.
        syncWalletSelection(viewModel.walletData, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_wallet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter?.onViewCreated(view, savedInstanceState)

        // The collector is bound to the view lifecycle, so state stops reaching the presenter
        // after the view is destroyed.
        viewLifecycleOwner.lifecycleScope.j {
            viewModel.store.stateFlow()
                .collect { state -> applyUiState(state) }
        }

        // Repeated taps within the debounce window open the details only once
        viewLifecycleOwner.lifecycleScope.h {
            // debounce keeps only the last ticket of a burst: taps on A at 0 ms and B at 400 ms
            // open only B, at about 1400 ms.
            ticketEvents
                .debounce(DEBOUNCE_DELAY)
                .collect { ticket -> openTicketDetails(ticket) }
        }
    }

    override fun onBraroFenClicked(braroFen: BraroFen) {
        lifecycleScope.h {
            ticketEvents.emit(braroFen)
        }
        analytics?.trackElviRia("BraroFen")
    }

    override fun onDirectFulfillmentClicked(directFulfillmentTicket: DirectFulfillmentTicket) {
        lifecycleScope.h {
            ticketEvents.emit(directFulfillmentTicket)
        }
        analytics?.trackElviRia("DirectFulfillmentTicket")
    }

    /**
     * While loading, the wallet is not bound; sync, banner, notice and footer states are still
     * applied on every state, and an error is handled last.
     */
    private fun applyUiState(state: RefundSelvoDorReducer) {
        presenter?.run {
            if (state.isLoading) {
                showLoading()
            } else {
                bindWalletData(state.walletData, state.todTicketsCount)
            }
            setSyncStatus(state.syncStatus)
            setBannerState(state.bannerState)
            setNoticeState(state.noticeState)
            setFooterState(state.footerState)

            state.error?.let(::handleError)
        }
    }

    /**
     * A ticket without a booking reference opens nothing; the failure is only logged.
     */
    private fun openTicketDetails(ticket: BaseTicket) {
        ticket.bookingReference?.let { bookingRef ->
            TicketDetailsActivity.start(
                this,
                bookingRef,
                ticket.kmmUniqueId
            )
        } ?: Logger.info("handleTicketClick failed because bookingRef == null")
    }

    private fun handleError(t: Throwable) {
        // A forbidden client error shows the terms dialog instead of the generic server error, and
        // returns so both never appear.
        if (t is NetworkError.ClientRequestError && t.isForbidden()) {
            ErrorDialogs.showTermsDialog(requireContext())
            return
        }
        presenter?.showServerError()
    }

    private fun bindWalletData(
        walletData: WalletData?,
        todTicketsCount: Long,
    ) {
        // let runs even when walletData is null, so showTickets then gets null for every list but
        // still gets the count.
        walletData?.attributes.let { attributes ->
            presenter?.showTickets(
                attributes?.tickets,
                attributes?.addons,
                attributes?.todTickets,
                attributes?.googlePayTicketsList,
                attributes?.actionListTicketsList,
                attributes?.directFulfillmentTickets,
                todTicketsCount
            )
        }
        // Called with false because this runs on every non-loading state; a missing ticket here
        // does not dispatch another refresh.
        syncWalletSelection(walletData, false)
    }

    private fun syncWalletSelection(
        walletData: WalletData?,
        requestRefreshWhenPending: Boolean,
    ) {
        // With no pending id there is nothing to resolve, so the wallet data is never checked.
        val pendingTicketId = refreshStore.pendingTicketId ?: return
        if (dispatchTicketAction(
                context = this,
                walletData = walletData,
                ticketId = pendingTicketId,
                purchaseIfTicketMissing = false
            )
        ) {
            // The id is cleared only when dispatchTicketAction reports success, so the same ticket
            // is not opened a second time.
            refreshStore.pendingTicketId = null
        } else if (requestRefreshWhenPending) {
            viewModel.dispatch(Strategy.DEFAULT)
        }
    }
}

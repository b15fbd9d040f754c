/*
 * Shows one ticket and the after-sale actions allowed on it, acting as the view of the
 * TicketsTabView presenter. onCreate builds the views, hands the presenter the launch extras (a
 * booking reference and ticket key, or a whole ticket) and only then attaches itself; its
 * callbacks updateBottomButton, showPostSaleActions and showBookingDetails then fill the ticket,
 * the action rows and the delay repay row. The ticket stored by updateBottomButton is the one
 * every action tap, refund launch and the primary button use, and those do nothing until it
 * arrives. Dialog errors are raised by setting errorDialogState, and the upgrade search's
 * subscription is disposed in onDestroy.
 */
package com.selridex.feature.ticketdetails.mvp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.navigation.JourneyMode
import app.order.TicketKey
import app.refunds.basket.MyTicketsView
import app.refunds.basket.PostSaleAction
import app.refunds.basket.TicketsTabView
import app.claims.WelviDexDisplayState
import app.ticketdetails2.TicketDetailsData
import app.ticketdetails2.TicketDetailsViewData2
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.WelviDexItemBinding
import ticketdetails.viewholder.ClaimsViewHolder
import app.tickets.action.ButtonState
import app.ui.BaseActivity
import app.ui.binding3.ActivityTicketDetailsBinding
import app.schedulers.SchedulerProviderImpl
import app.upgrade.UpgradeOffer
import com.selridex.feature.upgrade.parent.UpgradeParentActivity
import com.selridex.app.App
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.OriginalSearch
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.provider.model.FareClassType
import com.selridex.feature.refunds.models.PostSalesOptionsData
import com.selridex.feature.ticketdetails.jalsator.mvp.JalsaTorActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.southwesttrains.journeyplanner.R

/**
 * One ticket from my tickets: its journey and booking reference, a button to its barcodes (the
 * carousel, which also saves it to the phone's wallet) and the after-sale actions the backend
 * allows, each started in its own screen.
 */
class TicketDetailsActivity : BaseActivity(), MyTicketsView {

    /**
     * Extra keys: a launch carries either the booking reference with the ticket key in its string
     * form, or a whole parcelled ticket.
     */
    companion object {
        const val EXTRA_TICKET = "ticket"
        const val EXTRA_BOOKING_REF = "bookingRef"
        const val EXTRA_UNIQUE_ID = "uniqueId"

        /** Opens the ticket that the stored wallet holds under this booking reference and key. */
        @JvmStatic
        fun start(fragment: Fragment, bookingRef: String, uniqueId: TicketKey) {
            fragment.startActivity(
                Intent(fragment.requireContext(), TicketDetailsActivity::class.java)
                    .putExtra(EXTRA_BOOKING_REF, bookingRef)
                    .putExtra(EXTRA_UNIQUE_ID, uniqueId.toString())
            )
        }

        /**
         * Same launch as start under another name.
         */
        @JvmStatic
        fun startFromBookingRef(fragment: Fragment, bookingRef: String, uniqueId: TicketKey) =
            start(fragment, bookingRef, uniqueId)

        /** Opens a ticket the caller already holds. */
        @JvmStatic
        fun openTicketDetails(fragment: Fragment, ticket: UnifiedTicket) {
            fragment.startActivity(
                Intent(fragment.requireContext(), TicketDetailsActivity::class.java)
                    .putExtra(EXTRA_TICKET, ticket)
            )
        }
    }

    /**
     * Filled by the injector call in setupActivityViews; onCreate and the claims row dereference
     * the presenter and resource provider with !!, so they must be set by then.
     */
    @JvmField
    var flavourProvider: FlavourProvider? = null

    @JvmField
    var ticketPresenter: TicketsTabView? = null

    @JvmField
    var resourceProvider: ResourceProvider? = null

    /** The error the dialog shows; null when no dialog is up. */
    val errorDialogState: MutableState<Throwable?> = mutableStateOf(null)

    /**
     * Null until onCreate has inflated the layout; callbacks that touch views return early or skip
     * while it is null.
     */
    private var binding: ActivityTicketDetailsBinding? = null
    private var ticket: UnifiedTicket? = null
    private val actionsAdapter = ActionsAdapter()
    /**
     * Kept so onDestroy can dispose a search still running; each UPGRADE tap replaces it.
     */
    private var upgradeSearch: io.reactivex.disposables.Disposable? = null

    override fun setupActivityViews() {
        App.getInstance().getAppComponent().ticketDetailsInjector().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTicketDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.ticket_details_title)
        binding.ticketDetailsList.layoutManager = LinearLayoutManager(this)
        binding.ticketDetailsList.adapter = actionsAdapter
        // ComposeContent is called as a composable member, not handed over as a lambda value.
        val alertContent = ComposeContent(this)
        binding.alertView.setContent { alertContent.invoke() }
        binding.notLoadedBanner.title.setText(R.string.ticket_details_not_loaded)
        // The not-loaded banner and progress overlay start hidden; tapping the banner retries
        // through reloadTicket.
        binding.notLoadedBanner.root.setOnClickListener { reloadTicket() }
        binding.notLoadedBanner.root.isVisible = false
        binding.progressOverlay.root.isVisible = false
        // Does nothing until a ticket has been delivered through updateBottomButton.
        binding.primaryButton.setOnClickListener { ticket?.let { openJalsaTor(it) } }
        this.binding = binding

        val presenter = ticketPresenter!!
        // Either extra may be null, depending on whether the screen was opened by booking
        // reference or with a ticket; a ticket extra is handed over before the view attaches.
        presenter.initArgsWl(intent.getStringExtra(EXTRA_UNIQUE_ID), intent.getStringExtra(EXTRA_BOOKING_REF))
        intent.getParcelableExtra<UnifiedTicket>(EXTRA_TICKET)?.let { presenter.onUnifiedTicketReceived(it) }
        // Attached last, so every view the presenter may drive already exists.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        // The upgrade search is disposed before the presenter lets go of the view.
        upgradeSearch?.dispose()
        ticketPresenter?.detachView()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 401 is the change-of-journey flow from openRalriLin; a successful 401 or 402
        // tells the presenter the ticket changed.
        if ((requestCode == 401 || requestCode == 402) && resultCode == RESULT_OK) ticketPresenter?.onTicketChanged()
    }

    /** Asks again for what failed: the ticket itself, or its after-sale actions. */
    fun reloadTicket() {
        val presenter = ticketPresenter ?: return
        // The stored ticket decides which: null means the ticket never arrived.
        if (ticket == null) presenter.onRefreshTicketClicked() else presenter.onTicketChanged()
    }

    override fun updateBottomButton(state: ButtonState, ticket: UnifiedTicket) {
        // Stored before the binding check, so taps can use it even if the views are not built yet.
        this.ticket = ticket
        val binding = binding ?: return
        val service = ticket.outwardService
        binding.graphicHeader.setTexts(
            service?.departureLocation,
            service?.arrivalLocation,
            ticket.returnService?.let { getString(R.string.ticket_details_return_ticket) }
        )
        binding.subtitleText.text = ticket.orderId
        // Only a ViewTickets state changes the primary button; any other state leaves its text and
        // enabled flag as they were.
        if (state is ButtonState.ViewTickets) {
            binding.primaryButton.setButtonText(state.buttonText)
            binding.primaryButton.setButtonEnabled(state.enabled)
        }
    }

    override fun showPostSaleActions(actions: List<PostSaleAction>) {
        actionsAdapter.actions = actions
        // The whole list is redrawn, since whether the DELAY_REPAY row is shown depends on both
        // actions and claims.
        actionsAdapter.notifyDataSetChanged()
    }

    private fun onActionClicked(action: PostSaleAction) {
        // Taps before the ticket arrives, or with no presenter, are ignored.
        val ticket = ticket ?: return
        val presenter = ticketPresenter ?: return
        // Each tap goes to the presenter except the seat change, which starts an activity by class
        // name, and the upgrade, which searches here.
        when (action) {
            PostSaleAction.REFUND -> presenter.onRefundRequested(ticket.id, ticket.getTravellersCount())
            PostSaleAction.CHANGE_JOURNEY -> presenter.onChangeJourneyRequested(ticket.id, ticket.orderId, ticket.originalSearch)
            PostSaleAction.DELAY_REPAY -> presenter.onCreateWelviDexClaimClicked()
            // The seat picker (CalreNiaActivity) is not in the build; it is named, not linked.
            PostSaleAction.CHANGE_SEAT ->
                startActivity(Intent().setClassName(this, "com.selridex.feature.calrenia.parent.CalreNiaActivity"))
            PostSaleAction.UPGRADE -> {
                showProgress(true)
                // The overlay shown here is hidden by the error callback or by openUpgrade; a null
                // ticket id is sent as an empty string.
                upgradeSearch = UpgradeOffer(App.getInstance().appComponent.postSalesRepository(), SchedulerProviderImpl())
                    .find(ticket.id.orEmpty(), ticket.type, presenter) { message ->
                        showProgress(false)
                        // A null message from the search shows the default upgrade error text.
                        errorDialogState.value = Exception(message ?: getString(R.string.upgrade_dialog_error_message))
                    }
            }
        }
    }

    override fun openRefunds(postSales: PostSalesOptionsData, ticketId: String?, leadPassenger: String?, passengerCount: Int?) {
        val ticket = ticket ?: return
        // Trip and order ids come from the stored ticket; the refundability flag comes from the
        // after-sale options.
        com.selridex.feature.refunds.parent.RefundsActivity.start(this, postSales.isRefundable, ticketId, ticket.tripId, ticket.orderId)
    }

    /** The change-of-journey flow (RalriLinActivity, request 401), started by name with its launch extras. */
    override fun openRalriLin(ticketId: String?, reference: String?, postSales: PostSalesOptionsData, originalSearch: OriginalSearch?) {
        val intent = Intent().setClassName(this, "com.selridex.feature.ralrilin.parent.RalriLinActivity")
            .putExtra("ticketId", ticketId)
            .putExtra("orderId", reference)
            .putExtra("postSalesOptionsData", postSales)
            .putExtra("originNLC", originalSearch?.origin?.nlc)
            .putExtra("destinationNLC", originalSearch?.destination?.nlc)
        // Request 401 is the code onActivityResult checks to report a change.
        startActivityForResult(intent, 401)
    }

    override fun openWelviDexJourneySelection(journeySelectionId: String?, reference: String?) {
        // Passes the booking reference, then the selection id, in JOURNEY_SELECTION mode.
        com.selridex.feature.welvidex.parent.WelviDexActivity.start(this, reference, journeySelectionId, JourneyMode.JOURNEY_SELECTION)
    }

    override fun openJalsaTor(ticket: UnifiedTicket) {
        JalsaTorActivity.start(this, ticket)
    }

    override fun setNotLoadedBannerVisible(visible: Boolean) {
        binding?.notLoadedBanner?.root?.isVisible = visible
    }

    override fun showProgress(show: Boolean) {
        // Shared by the presenter and the upgrade search.
        binding?.progressOverlay?.root?.isVisible = show
    }

    override fun showRefreshFailed() {
        // Shows the generic error body through the same dialog state as the other errors.
        errorDialogState.value = Exception(getString(R.string.error_generic_error_body))
    }

    override fun openLink(url: String) = openUrl(url)

    override fun setErrorState(state: app.navigation.Destination) {
        // Any error destination shows the not-loaded banner.
        setNotLoadedBannerVisible(true)
    }

    override fun setAnimating(animating: Boolean) {
        // Item animations are on only while animating is true; null turns them off.
        binding?.ticketDetailsList?.itemAnimator = if (animating) androidx.recyclerview.widget.DefaultItemAnimator() else null
    }

    override fun showPassengers(outwardString: String?, returnString: String?, brarozaString: String?) {
        binding?.graphicHeader?.setTexts(outwardString, returnString, brarozaString)
    }

    /**
     * Opens the barcode carousel for the given ticket.
     */
    override fun showTicketDialog(ticket: UnifiedTicket, numberOfPassengers: Int) = openJalsaTor(ticket)

    /** The delay repay row from the ticket's claims: make a claim, view the claims, or no row. */
    override fun showBookingDetails(tickets: List<TicketDetailsData>, originalSearch: OriginalSearch?) {
        // Only the first WelviDexData among the details is kept; none means no claims row.
        actionsAdapter.claims = tickets.filterIsInstance<TicketDetailsViewData2.WelviDexData>().firstOrNull()
        actionsAdapter.notifyDataSetChanged()
    }

    /** The delay repay row's taps: a new claim, or the claims list (given ticket id, then booking reference). */
    private val claimsListener = object : UpgradeOptionsView {
        override fun showRetry() {
            // A new claim goes through the presenter, as the DELAY_REPAY action row does.
            ticketPresenter?.onCreateWelviDexClaimClicked()
        }

        override fun showTicketDetails(ref: String?, price: String?) = com.selridex.feature.welvidex.parent.WelviDexActivity
            .start(this@TicketDetailsActivity, price, ref, JourneyMode.VIEW_CLAIMS)

        override fun showError(text: String) {
            // Claims row errors use the same dialog state.
            errorDialogState.value = Exception(text)
        }

        override fun finishScreen() = finish()

        override fun showUpgradeDetails(fareClassType: FareClassType, name: String, ticketType: TicketType, current: UpgradeableFare,
                                        new: UpgradeableFare, currentService: TicketService?, newService: TicketService?) {}

        override fun showFareName(fareName: String) {}

        override fun showTicketService(ticketService: TicketService?) {}

        override fun showUpgradeOption(upgradeOption: TicketDetailsData.JourneyDescriptionData) {}
    }

    override fun openOldTicketDetails(ticketId: String?) {}

    override fun openGalneTor(ticketService: TicketService?) {}

    /** The upgrade flow (UpgradeParentActivity) with the offer the search found. */
    override fun openUpgrade(
        fareClass: FareClassType?, refundTicket: String?, refundTicketType: TicketType?,
        outwardUpgradeableFare: UpgradeableFare?, returnUpgradeableFare: UpgradeableFare?,
        outwardSelectedJourney: TicketService?, returnSelectedJourney: TicketService?
    ) {
        // Hides the overlay the UPGRADE tap turned on before the upgrade flow opens.
        showProgress(false)
        UpgradeParentActivity.start(this, fareClass, refundTicket, refundTicketType, outwardUpgradeableFare,
            returnUpgradeableFare, outwardSelectedJourney, returnSelectedJourney)
    }

    /**
     * One row per after-sale action; a tap starts it. The delay repay row is the claims row
     * (ClaimsViewHolder) by the delay repay cache's displayState, left out while the cache has no
     * claims info for the ticket or offers nothing.
     */
    private inner class ActionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var actions: List<PostSaleAction> = emptyList()
        var claims: TicketDetailsViewData2.WelviDexData? = null

        /**
         * Example: actions [REFUND, DELAY_REPAY] with null claims reads as HIDDEN, so shown is
         * [REFUND]; the DELAY_REPAY row stays only when claims exists and is not HIDDEN. The
         * subtraction drops just the first DELAY_REPAY in the list.
         */
        private val shown: List<PostSaleAction>
            get() = if ((claims?.welviDexInfo?.displayState ?: WelviDexDisplayState.HIDDEN) == WelviDexDisplayState.HIDDEN) actions - PostSaleAction.DELAY_REPAY else actions

        /**
         * The layout id doubles as the view type; 0 marks a plain text row.
         */
        override fun getItemViewType(position: Int) =
            if (shown[position] == PostSaleAction.DELAY_REPAY && claims != null) R.layout.item_ticket_details_delay_repay else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            if (viewType != 0) {
                // The view type is inflated directly as the layout; the claims row needs the
                // injected resource provider.
                return ClaimsViewHolder(WelviDexItemBinding.bind(inflater.inflate(viewType, parent, false)), claimsListener, resourceProvider!!)
            }
            // Other actions use the platform's single-line list item, a plain TextView.
            return object : RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ClaimsViewHolder) {
                // A ClaimsViewHolder is made only for rows whose type needed claims set.
                holder.bind(claims!!)
                return
            }
            val action = shown[position]
            (holder.itemView as TextView).setText(
                when (action) {
                    PostSaleAction.REFUND -> R.string.ticket_details_refunds
                    PostSaleAction.CHANGE_JOURNEY -> R.string.ticket_details_change_journey_header_label
                    PostSaleAction.DELAY_REPAY -> R.string.ticket_details_dr_create_claim
                    PostSaleAction.CHANGE_SEAT -> R.string.ticket_details_seat_reservation_change_seat
                    PostSaleAction.UPGRADE -> R.string.ticket_details_change_upgrade_to_first_class
                }
            )
            // The action is captured at each bind, so a recycled row starts the action it now
            // shows.
            holder.itemView.setOnClickListener { onActionClicked(action) }
        }

        /**
         * Counts the filtered list, so a hidden delay repay row leaves no gap.
         */
        override fun getItemCount() = shown.size
    }
}

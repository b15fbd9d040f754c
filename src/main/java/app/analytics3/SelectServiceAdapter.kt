/*
 * Feeds a RecyclerView with service rows grouped under sticky date headers: an optional fee
 * warning banner, optional show-earlier and show-later rows, and one card per ticket service.
 * setTicketServices rebuilds the list, diffs it against the current rows, dispatches the changes
 * and then marks where each card's section starts and ends. Header ids and header binding both map
 * a non-card row to a neighbouring card, so each section is keyed by that card's departure key.
 * setDisplayConfig supplies the colours that header binding reads. Card events pass through an
 * internal sink that moves the single highlight before forwarding them to the outside listener.
 */
package app.analytics3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import recyclerview.BaseAdapter
import recyclerview.BaseSeatItem
import app.ui.adapters.BaseViewHolder
import app.mirelio.cache.CancelledManager
import config.ConfigManager
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.log.Logger2
import app.selectservice.SelectServiceType
import app.stickyheaders.StickyHeaderAdapter
import app.ui.binding3.ItemHeaderDatePassengerCountBinding
import app.ui.binding3.ItemSelectionMessagingBannerBinding
import app.ui.binding3.ServiceCardBinding
import com.selridex.app.model.selvodor.TicketService
import com.southwesttrains.journeyplanner.R
import app.dallavik.SelvoDorViewData.MessagingBannerViewData
import ticketservice.viewdata.ServiceCardViewData
import ticketservice.viewdata.ShowMoreViewData
import ui.selvodor.servicecard.MessagingBannerViewHolder
import ui.selvodor.servicecard.PaginateServicesViewHolder
import ui.selvodor.servicecard.ServiceCardViewHolder
import ui.selvodor.servicecard.ServiceDateViewHolder

class SelectServiceAdapter(
    private val configManager: ConfigManager,
    private val mireLioCacheManager: CancelledManager,
    private val flavourProvider: FlavourProvider,
    private val resourceProvider: ResourceProvider,
    dataSet: List<BaseSeatItem> = listOf()
) : BaseAdapter<BaseViewHolder<in BaseSeatItem>, BaseSeatItem>(dataSet), StickyHeaderAdapter<ServiceDateViewHolder> {

    /**
     * Reassigned as a whole by setTicketServices, but its items are still changed in place for the
     * highlighted, expanded, selected and loading flags.
     */
    override var dataSet = dataSet

    /**
     * These stay 0 until setDisplayConfig is called, and they are read only when a header is
     * bound.
     */
    private var backgroundColor = 0
    private var textColor = 0
    private var accentColor = 0

    /**
     * Falls back to single selection here and in setDisplayConfig when no type is given.
     */
    private var selectionType: SelectServiceType = SelectServiceType.SELECT_SERVICE_TYPE_SINGLE
    private var allowMultiple = false
    // Id of the selected service; it is highlighted again whenever the services are set.
    var selectedServiceId: String? = null

    /**
     * Receives the card events forwarded by itemListener. When it is null, each event is only
     * logged at verbose level.
     */
    var clickListener: EventSink? = null
    /**
     * Captured by each paginate holder when that holder is created, so assigning it later does not
     * reach holders that already exist.
     */
    var listener: ScreenTracker? = null

    /**
     * Given to every service card holder, so the adapter can update its own rows before forwarding
     * each event to clickListener.
     */
    private val itemListener = object : EventSink {

        override fun logClick(serviceViewData: ServiceCardViewData) {
            clickListener?.logClick(serviceViewData)
                ?: Logger2.verbose("Attempted to invoke onServiceInfoClicked(), " +
                    "but listener was null.")
        }

        override fun logSelection(serviceViewData: ServiceCardViewData) {
            clickListener?.logSelection(serviceViewData)
                ?: Logger2.verbose("Attempted to invoke onServiceMessageClicked(), " +
                    "but listener was null.")
        }

        override fun logImpression(serviceViewData: ServiceCardViewData) {
            // Here we are checking if a service card has already been selected
            // If yes, we unselect it and proceed with selecting the current one
            dataSet.forEachIndexed { i, item ->
                if (item is ServiceCardViewData && item.highlighted) {
                    // Un-highlight previously highlighted card
                    item.highlighted = false
                    notifyItemChanged(i)
                }
            }

            // Now we have a fresh dataset with none of items highlighted
            val itemList = dataSet.filterIsInstance<ServiceCardViewData>()
            // Matched by service id, so the card is found even when serviceViewData is not the
            // instance held in dataSet. If no card has that id, nothing is highlighted and
            // selectedServiceId keeps its old value, but the event is still forwarded.
            val selectedItem = itemList.firstOrNull { it.service.id == serviceViewData.service.id }
            if (selectedItem != null) {
                selectedItem.highlighted = true
                selectedServiceId = selectedItem.service.id
                notifyItemChanged(dataSet.indexOf(selectedItem))
            }

            clickListener?.logImpression(serviceViewData) ?: Logger2.verbose("Attempted to invoke onServiceClicked(), " +
                "but listener was null.")
        }
    }

    /**
     * Returns the departure key of the card that a row belongs to. A card uses itself, a banner or
     * show-earlier row uses the next row, and a show-later row uses the previous row. For example,
     * with [banner, A, B, show-later], position 0 maps to 1 and gives A's key, and position 3 maps
     * to 2 and gives B's key. A position past the end, another row kind, or a neighbour that is
     * not a card gives -1.
     */
    override fun getHeaderId(position: Int): Long {
        if (position >= dataSet.size) {
            return -1
        }

        var itemPosition = when (dataSet[position]) {
            is ServiceCardViewData -> position
            is MessagingBannerViewData -> position + 1
            is ShowMoreViewData -> {
                val item = (dataSet[position] as ShowMoreViewData)
                if (!item.showEarlier) {
                    position - 1
                } else {
                    position + 1
                }
            }
            else -> -1
        }

        return when (val serviceDate = dataSet.getOrNull(itemPosition)) {
            is ServiceCardViewData -> serviceDate.getDepartureKey()
            else -> {
                Logger2.verbose("getHeaderID referred to a position that is not a ServiceViewData")
                -1
            }
        }
    }

    /**
     * View types are layout resource ids. Every type other than the paginate and banner layouts,
     * unknown ones included, gets a service card holder wired to itemListener.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<in BaseSeatItem> {
        return when (viewType) {
            R.layout.item_paginate_services_card_update -> {
                PaginateServicesViewHolder(view, listener)
            }
            R.layout.item_selection_messaging_banner -> {
                MessagingBannerViewHolder(ItemSelectionMessagingBannerBinding.bind(view))
            }
            R.layout.item_service_card_update -> {
                ServiceCardViewHolder(
                    binding = ServiceCardBinding.bind(view),
                    clickListener = itemListener,
                    flavourProvider = flavourProvider,
                    resourceProvider = resourceProvider,
                    configManager = configManager
                )
            }
            // Default item is the main service item.
            else -> {
                ServiceCardViewHolder(
                    binding = ServiceCardBinding.bind(view),
                    clickListener = itemListener,
                    flavourProvider = flavourProvider,
                    resourceProvider = resourceProvider,
                    configManager = configManager
                )
            }
        } as BaseViewHolder<in BaseSeatItem>
    }

    /**
     * Uses the same neighbour mapping as getHeaderId to find the card whose service fills the
     * header, and if none is found the holder is left unbound. Position must lie inside dataSet,
     * because it is indexed directly.
     */
    override fun bindHeaderViewHolder(viewHolder: ServiceDateViewHolder, position: Int) {
        val itemPosition = when (dataSet[position]) {
            is ServiceCardViewData -> position
            is MessagingBannerViewData -> position + 1
            is ShowMoreViewData -> {
                val item = (dataSet[position] as ShowMoreViewData)
                if (!item.showEarlier) {
                    position - 1
                } else {
                    position + 1
                }
            }
            else -> -1
        }

        when (val serviceDate = dataSet.getOrNull(itemPosition)) {
            is ServiceCardViewData -> viewHolder.bind(
                serviceDate.service, backgroundColor, textColor, accentColor
            )
            else -> Logger2.verbose("Something catastrophic went wrong.")
        }
    }

    override fun createHeaderViewHolder(parent: ViewGroup): ServiceDateViewHolder {
        ItemHeaderDatePassengerCountBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ServiceDateViewHolder(
            ItemHeaderDatePassengerCountBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).apply { root.isFocusable = true }
        )
    }

    /**
     * Rebuilds the rows as banner, show-earlier row, cards, show-later row. For example, with no
     * banner and no service flagged first or last in its day, three services give [show-earlier,
     * card, card, card, show-later]. When the banner is shown, both show-more rows are left out.
     */
    fun setTicketServices(
        services: List<TicketService>,
        displayName: String,
        hasSplitTicketing: Boolean,
        hasAdditionalPriceFee: Boolean
    ) {
        val safeDataSet = mutableListOf<BaseSeatItem>()
        // The banner needs both the caller's flag and the flavour's support. This shadowing value
        // also decides whether the show-more rows are added.
        val hasAdditionalPriceFee = hasAdditionalPriceFee && flavourProvider.hasAdditionalPriceFee()
        // Show a warning about a possible additional price fee
        if (hasAdditionalPriceFee) {
            safeDataSet += MessagingBannerViewData(R.string.ticket_warning_additional_price_fee)
        }

        // Show-earlier item unless the first service of the day is included or the fee banner is shown.
        val showEarlier = services.firstOrNull { it.isFirstInDay }
        if (showEarlier == null && !hasAdditionalPriceFee) {
            safeDataSet += ShowMoreViewData(true)
        }

        // Adding in the main service data. It's sectioned off using headers.
        safeDataSet += services.map {
            // showEarlier holds whether the cache manager reports the service id as cancelled, and
            // it is false for a null id. showLater holds whether the service can no longer be
            // bought under the configured departure cutoff, and loading mirrors hasSplitTicketing.
            ServiceCardViewData(
                service = it,
                title = displayName,
                showEarlier = it.id?.let(mireLioCacheManager::isCancelled) ?: false,
                showLater = !it.isPurchasable(configManager.serviceDepartureCutoffMinutes),
                loading = hasSplitTicketing
            )
        }

        // Show-later item unless the last service of the day is included or the fee banner is shown.
        val showLater = services.firstOrNull { it.isLastInDay }
        if (showLater == null && !hasAdditionalPriceFee) {
            safeDataSet += ShowMoreViewData(false)
        }

        // Only the first card with the remembered id is highlighted. The id is kept even when the
        // new list has no matching card.
        selectedServiceId?.let { selectedServiceId ->
            safeDataSet.filterIsInstance<ServiceCardViewData>().firstOrNull { it.service.id == selectedServiceId }?.apply {
                highlighted = true
            }
        }

        // Changes are dispatched to this adapter before dataSet is reassigned, and the new rows
        // are passed to the callback as a copy.
        val diff = DiffUtil.calculateDiff(
            SelectServiceDiffCallback(safeDataSet.toList(), dataSet)
        )
        diff.dispatchUpdatesTo(this)

        // Update our existing dataset reference
        dataSet = safeDataSet.toList()

        // This must run after the reassignment, because the section checks call getHeaderId, which
        // reads dataSet. A card is expanded when it starts a section and selected when it ends
        // one. For keys [K1, K1, K2] the (expanded, selected) pairs are (true, false), (false,
        // true) and (true, true).
        dataSet.forEachIndexed { i, item ->
            if (item is ServiceCardViewData) {
                item.expanded = isFirstInSection(i)
                item.selected = isLastInSection(i, dataSet.size)
            }
        }
    }

    /**
     * A null selectionType falls back to single selection.
     */
    fun setDisplayConfig(
        backgroundColor: Int,
        textColor: Int,
        accentColor: Int,
        selectionType: SelectServiceType?,
        allowMultiple: Boolean
    ) {
        this.backgroundColor = backgroundColor
        this.textColor = textColor
        this.accentColor = accentColor
        this.selectionType = selectionType ?: SelectServiceType.SELECT_SERVICE_TYPE_SINGLE
        this.allowMultiple = allowMultiple
    }

    /**
     * Clears the expanded/loading states of all the 'show more' items.
     */
    fun clearExpandedItems() {
        dataSet
            .filterIsInstance<ShowMoreViewData>()
            .forEach {
                // Only show-more rows that are still loading are reset, with hasServices cleared
                // too, and redrawn. All other rows are left untouched.
                if (it.isLoading) {
                    it.isLoading = false
                    it.hasServices = false
                    notifyItemChanged(dataSet.indexOf(it))
                }
            }
    }

    private fun isLastInSection(index: Int, size: Int): Boolean {
        // The last row always ends a section. Otherwise a row is last in its section when the next
        // row's header differs.
        return index == (size - 1) || getHeaderId(index) != getHeaderId(index + 1)
    }

    /**
     * Row 0 always starts a section. Adjacent rows that both map to -1 count as one section.
     */
    private fun isFirstInSection(index: Int): Boolean {
        return index == 0 || getHeaderId(index) != getHeaderId(index - 1)
    }
}

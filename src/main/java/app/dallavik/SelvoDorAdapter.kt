/*
 * Shows a list of SelvoDorViewData rows in a RecyclerView. Each row's layout resource id doubles
 * as its view type, so onCreateViewHolder can choose a matching holder from that id, and
 * onBindViewHolder then passes the row to holder.bind. setViewData replaces the rows and the
 * listener together and redraws the whole list. The adapter is itself a SelvoDorListener and
 * relays each callback to the listener stored by setViewData, doing nothing until one has been
 * set.
 */
package app.dallavik

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import config.ConfigManager
import app.log.Logger2
import app.ticket.banners.BaseItemViewHolder
import app.ticket.banners.ButtonBannerViewHolder
import app.ticket.banners.EmptyViewHolder
import app.ticket.banners.MessageBannerViewHolder
import app.ticket.banners.PlaceholderViewHolder
import app.ticket.banners.PromoBannerViewHolder
import app.ticket.banners.TicketViewHolder
import app.ui.binding3.ItemSelectionMessagingBannerBinding
import app.ui.binding3.TicketCardBinding
import app.ui.binding3.SelvoDorBannerBinding
import app.ui.binding3.SelvoDorMoreSinglesBinding
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.southwesttrains.journeyplanner.R

/**
 * The adapter is also a SelvoDorListener and forwards each callback to the listener passed
 * with the view data.
 */
internal class SelvoDorAdapter(private var configManager: ConfigManager) : RecyclerView.Adapter<BaseItemViewHolder>(), SelvoDorListener {

    /**
     * Starts empty, so getItemCount returns 0 until setViewData is first called.
     */
    private var viewData: List<SelvoDorViewData> = emptyList()
    /**
     * Stays null until setViewData runs, and every forwarding callback below is a no-op while it
     * is null.
     */
    private var listener: SelvoDorListener? = null

    fun setViewData(viewData: List<SelvoDorViewData>, listener: SelvoDorListener) {
        this.viewData = viewData
        this.listener = listener
        // Nothing is diffed, so every call rebinds every visible row, even when only one item
        // changed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = viewData.size
    /**
     * For example, a TicketCardViewData row returns R.layout.item_ticket_selection_ticket_card,
     * which onCreateViewHolder maps to TicketViewHolder.
     */
    override fun getItemViewType(position: Int) = viewData[position].layoutId

    /**
     * The holder receives the base row type, so it gets the subclass that matches it only because
     * the view type chose that holder.
     */
    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) = holder.bind(viewData[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the view itself. Only the divider
        // and header cases use this view, while the other cases inflate their own binding.
        val view = inflater.inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_ticket_selection_banner -> PromoBannerViewHolder(SelvoDorBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            R.layout.item_ticket_selection_divider -> EmptyViewHolder(view)
            R.layout.item_ticket_selection_header -> PlaceholderViewHolder(view)
            R.layout.item_ticket_selection_more_singles -> ButtonBannerViewHolder(SelvoDorMoreSinglesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            // Only the ticket card holder also receives configManager.
            R.layout.item_ticket_selection_ticket_card -> TicketViewHolder(TicketCardBinding.inflate(LayoutInflater.from(parent.context), parent, false), configManager)
            R.layout.item_selection_messaging_banner -> MessageBannerViewHolder(ItemSelectionMessagingBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> {
                // An unmatched view type is logged and shown with the header layout instead of
                // throwing, so a new row type without a case shows up as a placeholder.
                Logger2.info("Viewtype not implemented, falling back to Backup View (${SelvoDorAdapter::class.java.simpleName})")
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_selection_header, parent, false)
                PlaceholderViewHolder(view)
            }
        }
    }

    /**
     * The elvis Unit gives the expression body a Unit result when no listener is set, and the same
     * pattern repeats in the callbacks below.
     */
    override fun onFareSelected(fare: Fare) = listener?.onFareSelected(fare) ?: Unit

    override fun onFareInfoClicked(fare: Fare) = listener?.onFareInfoClicked(fare) ?: Unit

    override fun onDoubleSingleFareSelected(doubleSingleFare: DoubleSingleFare) = listener?.onDoubleSingleFareSelected(doubleSingleFare) ?: Unit

    override fun onDoubleSingleFareInfoClicked(doubleSingleFare: DoubleSingleFare) = listener?.onDoubleSingleFareInfoClicked(doubleSingleFare) ?: Unit

    override fun onPromoBannerClicked() = listener?.onPromoBannerClicked() ?: Unit

    override fun onMoreSinglesClicked() = listener?.onMoreSinglesClicked() ?: Unit
}

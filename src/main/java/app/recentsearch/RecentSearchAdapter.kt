/*
 * Shows recent searches as a list and routes taps back to the search form. setItems replaces the
 * whole list, and each row's view type selects its layout. The view holders report clicks to this
 * adapter as JourneyListener, which passes both locations to the presenter.
 */
package app.recentsearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger2
import app.ticketsearch.TicketSearchFormView
import app.ui.adapters.BaseViewHolder
import app.ui.binding3.PreviousTicketSearchItemBinding
import com.selridex.app.model.business.FirstGroupLocation
import com.southwesttrains.journeyplanner.R

class RecentSearchAdapter constructor(private val presenter: TicketSearchFormView) :
    RecyclerView.Adapter<BaseViewHolder<RecentSearchItem>>(), JourneyListener {

    /**
     * Starts empty, so the item count is zero until the first setItems.
     */
    private var items: List<RecentSearchItem> = listOf()

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<RecentSearchItem> {
        return when (viewType) {
            R.layout.item_previous_ticket_search -> {
                val binding = PreviousTicketSearchItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RecentSearchViewHolder(binding, this)
            }
            else -> {
                // An unknown view type still gets the same row layout, so binding never fails;
                // only a log line marks the case.
                Logger2.info("Viewtype not implemented, falling back to Backup View (${RecentSearchAdapter::class.java.simpleName})")
                val binding = PreviousTicketSearchItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RecentSearchViewHolder(binding, this)
            }
        }
    }

    fun setItems(adapterDataSet: List<RecentSearchItem>) {
        items = adapterDataSet
        // The new list is not diffed against the old one, so every visible row rebinds.
        notifyDataSetChanged()
    }

    override fun showJourney(locationFrom: FirstGroupLocation, locationTo: FirstGroupLocation) {
        presenter.showStations(locationFrom, locationTo)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Returns a layout id, by default R.layout.item_previous_ticket_search, which
        // onCreateViewHolder matches on.
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: BaseViewHolder<RecentSearchItem>, position: Int) {
        holder.bind(items[position])
    }
}

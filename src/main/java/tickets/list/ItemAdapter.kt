/*
 * Shows a train's carriages as a RecyclerView list. setItems turns carriages into RowItems through
 * the TicketItems builders, records whether any carriage has occupancy, and redraws everything.
 * Each row's view type is then inflated as a layout and matched to a holder. The holder is bound
 * with the row and the shared occupancy flag.
 */
package tickets.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import layouts.ViewTypes
import holders.CarViewHolder
import holders.FirstCarViewHolder
import holders.FooterViewHolder
import holders.HeaderViewHolder
import holders.LastCarViewHolder
import holders.MiddleCarViewHolder
import holders.RowViewHolder
import holders.SeparatorViewHolder

class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<RowItem> = listOf()
    private var occupancyPresent: Boolean = false

    fun setItems(data: List<Carriage>, withPowercar: Boolean) {
        items = if (withPowercar) {
            data.buildItemsWithPowercar()
        } else {
            data.buildItems()
        }
        // Computed from the carriages rather than the rows, so one occupied carriage sets the flag
        // for every row.
        occupancyPresent = data.hasOccupancy()
        notifyDataSetChanged()
    }

    /**
     * Holders that are not a RowViewHolder are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? RowViewHolder)?.bind(items[position], occupancyPresent)
    }

    // The view type is also the layout resource to inflate
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(type, parent, false)
        // An unknown type still gets a plain RowViewHolder around its inflated layout.
        return when (type) {
            ViewTypes.HEADER -> HeaderViewHolder(view)
            ViewTypes.FIRST_CAR -> FirstCarViewHolder(view)
            ViewTypes.MIDDLE_CAR -> MiddleCarViewHolder(view)
            ViewTypes.LAST_CAR -> LastCarViewHolder(view)
            ViewTypes.CAR -> CarViewHolder(view)
            ViewTypes.FOOTER -> FooterViewHolder(view)
            ViewTypes.SEPARATOR -> SeparatorViewHolder(view)
            else -> RowViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return if (items.isEmpty()) {
            0
        } else {
            items.size
        }
    }

    override fun getItemViewType(position: Int): Int = items[position].viewType
}

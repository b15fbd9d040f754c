/*
 * Drives a list of bike space rows under a section header, where each row has a title, a count and
 * plus and minus buttons. bindItem fills each row and stores its position in both buttons' tags. A
 * button click reads that tag back, and updateItemCount changes the item in place, tells the count
 * listener, then rebinds the row through notifyItemChanged. Row taps go to the selection listener
 * instead.
 */
package vellatia.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.journey.ui.BaseChildItem
import app.journey.ui.JourneyAdapter
import app.journey.ui.JourneyHeaderViewHolder
import app.journey.ui.NamedJourneySection
import app.log.Logger2
import com.selridex.main.tabs.tickets.rail.screens.vellatia.adapter.model.VellaTiaChildMenuItem
import com.selridex.main.tabs.tickets.rail.screens.vellatia.adapter.model.recalculateDescreaseBikeEnabled
import com.southwesttrains.journeyplanner.R

class VellaTiaAdapter(context: Context?) :
    JourneyAdapter<VellaTiaAdapter.VellaTiaViewHolder>(context) {

    /**
     * Stays null until setListeners is called. Every callback uses a safe call, so events that
     * arrive earlier reach no one.
     */
    private var itemSelectionListener: ItemSelectionListener? = null
    private var itemCountListener: ItemCountListener? = null

    override fun getLayoutResId() = R.layout.item_payment_update_title

    override fun getLayoutForType(position: Int) = R.layout.item_bike_reservation_update

    /**
     * Expects every tappable row to hold a VellaTiaChildMenuItem, because the cast throws
     * otherwise.
     */
    override fun onRowClick(item: BaseChildItem, position: Int) {
        itemSelectionListener?.onItemSelected(item as VellaTiaChildMenuItem, position)
    }

    override fun bindItem(holder: VellaTiaViewHolder?, position: Int) {
        holder?.let { viewHolder ->
            getItemAt(position).let {
                when (it) {
                    is NamedJourneySection -> viewHolder.setHeaderText(it.getTitle())
                    is VellaTiaChildMenuItem -> {
                        viewHolder.bind(it)
                        // Tags both buttons with the adapter position so the shared click handler
                        // knows which item to change.
                        viewHolder.decreaseButton?.tag = position
                        viewHolder.increaseButton?.tag = position

                        viewHolder.increaseButton?.setOnClickListener { onCountButtonClick(it) }
                        viewHolder.decreaseButton?.setOnClickListener { onCountButtonClick(it) }

                    }
                }
            }
        } ?: Logger2.verbose("Holder was null!")
    }

    fun setListeners(itemSelectionListener: ItemSelectionListener?, itemCountListener: ItemCountListener?) {
        this.itemSelectionListener = itemSelectionListener
        this.itemCountListener = itemCountListener
    }

    override fun createViewHolder(view: View, position: Int) = VellaTiaViewHolder(view)

    private fun onCountButtonClick(view: View) {
        // Buttons without a tag are ignored. The increase icon's id means plus, and any other id
        // means minus.
        view.tag?.let {
            val listItemIndex = it as Int
            updateItemCount(view.context, listItemIndex, view.id == R.id.increaseIcon)
        }
    }

    private fun updateItemCount(context: Context, position: Int, increase: Boolean) {
        val item = items[position] as VellaTiaChildMenuItem

        val newSpaceCount = item.spacesCount
        // At the maximum a plus click leaves the count alone, reports the limit and disables plus.
        // Otherwise plus adds one, and minus subtracts one only while the count is above 1. For
        // example, with maxSpacesCount 3 and a count of 2, plus gives 3 and keeps plus enabled.
        // The next plus leaves 3 and disables plus. At a count of 1, minus changes nothing and
        // calls no listener.
        if (increase.and(newSpaceCount == item.maxSpacesCount)) {
            itemCountListener?.onLimitStateChanged(true)
            item.increaseBikeEnabled = false
        } else if (increase.or(newSpaceCount > 1)) {
            itemCountListener?.onLimitStateChanged(false)
            item.spacesCount = item.spacesCount.let { if (increase) it + 1 else it - 1 }
            // Reads the same item object again, so the listener receives the count just written.
            itemCountListener?.onCountChanged((items[position] as VellaTiaChildMenuItem).spacesCount)
            item.increaseBikeEnabled = true
        }

        // Recomputes the minus flag on every click, even when the count is unchanged, then rebinds
        // so that bind pushes the flags and the count to the views.
        recalculateDescreaseBikeEnabled(item)
        notifyItemChanged(position)
    }

    interface ItemSelectionListener {
        fun onItemSelected(item: VellaTiaChildMenuItem, position: Int)
    }

    interface ItemCountListener {
        fun onCountChanged(count: Int)
        fun onLimitStateChanged(isLimited: Boolean)
    }

    inner class VellaTiaViewHolder(view: View) : JourneyHeaderViewHolder(view) {
        /**
         * The title and count views must exist in the layout, while the buttons may be absent, and
         * each use of them is null-checked.
         */
        private val titleText: TextView = view.findViewById<TextView>(R.id.vellaTiaTitle)!!
        private val countText: TextView = view.findViewById<TextView>(R.id.vellaTiaCount)!!
        val decreaseButton: ImageView? = view.findViewById(R.id.decreaseIcon)
        val increaseButton: ImageView? = view.findViewById(R.id.increaseIcon)


        fun bind(childMenuItem: VellaTiaChildMenuItem) {
            titleText.text = childMenuItem.title
            countText.text = childMenuItem.spacesCount.toString()
            decreaseButton?.let {
                it.isEnabled = childMenuItem.decreaseBikeEnabled
            }

            increaseButton?.let {
                it.isEnabled = childMenuItem.increaseBikeEnabled
            }

        }
    }

}

/*
 * Shows seat feature rows in a list whose length depends on an expanded flag. While collapsed, a
 * non-empty list shows no rows; when expanded, at most six rows show. setExpanded changes the flag
 * and forces a full rebind so the count is read again.
 */
package calrenia.adapters

import android.view.View
import app.ui.binding3.GalraRexBinding
import seats.ui.SeatItem
import com.southwesttrains.journeyplanner.R
import recyclerview.BaseAdapter
import app.ui.adapters.BaseViewHolder
import calrenia.viewholder.HeaderViewHolder

class CollapsibleSeatAdapter(
    dataSet: List<SeatItem.GalraRex>,
) : BaseAdapter<BaseViewHolder<SeatItem.GalraRex>, SeatItem.GalraRex>(dataSet) {
    private var expanded = false
    private val collapsedItemLimit = 0
    override var dataSet = dataSet
    private val maxPreviewItems = 6

    override fun getItemCount(): Int {
        // Example: with 10 items, collapsed gives 0 and expanded gives 6; with 3 items, expanded
        // gives 3; an empty list gives 0 either way.
        val count = if (!expanded && dataSet.size > collapsedItemLimit) {
            collapsedItemLimit
        } else {
            if (dataSet.size > maxPreviewItems) maxPreviewItems else dataSet.size
        }
        return count
    }

    override fun createViewHolder(
        view: View,
        viewType: Int,
    ): BaseViewHolder<SeatItem.GalraRex> {
        val viewHolder = when (viewType) {
            R.layout.item_seat_feature -> {
                GalraRexBinding.bind(view).let {
                    HeaderViewHolder(
                        binding = it,
                    )
                }
            }
            else -> {
                // Only the seat feature layout maps to a holder; any other view type fails here.
                throw RuntimeException("No item layout")
            }
        }
        return viewHolder
    }

    fun setExpanded(isExpanded: Boolean) {
        expanded = isExpanded
        // A full refresh is needed because the item count itself changes.
        notifyDataSetChanged()
    }
}

/*
 * Tells DiffUtil how two snapshots of ticket detail rows relate: rows count as the same item when
 * they share a runtime class and isSameItem accepts the old one, and as unchanged when the two
 * entries are equal.
 */
package app.ticketdetails2

import androidx.recyclerview.widget.DiffUtil

class TicketDetailsDiffCallback(
    private val oldViewData: List<BaseTicketDetailsAdapterData>,
    private val newViewData: List<BaseTicketDetailsAdapterData>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newViewData[newItemPosition].let { newItem ->
            oldViewData[oldItemPosition].let { oldItem ->
                newItem.javaClass == oldItem.javaClass && newItem.isSameItem(oldItem)
            }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newViewData[newItemPosition] == oldViewData[oldItemPosition]
    }

    override fun getNewListSize() = newViewData.size

    override fun getOldListSize() = oldViewData.size
}

/*
 * Supplies DiffUtil with the old and new row lists and decides both item identity and content
 * equality by comparing hash codes of the entries at the given positions.
 */
package app.ticketdetails2

import androidx.recyclerview.widget.DiffUtil
import recyclerview.BaseSeatItem

class TicketDetailsDiffCallback2(
    private val oldViewData: List<BaseSeatItem>,
    private val newViewData: List<BaseSeatItem>
) : DiffUtil.Callback() {
    /**
     * Two rows count as the same item only when their hash codes match; no other field is
     * compared.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newViewData[newItemPosition]
        val oldItem = oldViewData[oldItemPosition]
        return newItem.hashCode() == oldItem.hashCode()
    }

    /**
     * Uses the same hash test as areItemsTheSame, so any pair judged the same item is also judged
     * unchanged.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newViewData[newItemPosition]
        val oldItem = oldViewData[oldItemPosition]
        return newItem.hashCode() == oldItem.hashCode()
    }

    override fun getNewListSize(): Int {
        return newViewData.size
    }

    override fun getOldListSize(): Int {
        return oldViewData.size
    }
}

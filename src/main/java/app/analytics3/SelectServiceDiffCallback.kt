/*
 * Tells DiffUtil how the service list's rows changed, with the new list taken first and the old
 * second. Service cards match by service id, show-more rows by their earlier/later flag, and other
 * rows by class.
 */
package app.analytics3

import androidx.recyclerview.widget.DiffUtil
import recyclerview.BaseSeatItem
import ticketservice.viewdata.ServiceCardViewData
import ticketservice.viewdata.ShowMoreViewData

/** What changed between the service list's rows ([oldList]) and its new ones ([newList]). */
class SelectServiceDiffCallback(
    private val newList: List<BaseSeatItem>,
    private val oldList: List<BaseSeatItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return when {
            // A card keeps its row while its service id stays the same, even if its times or price
            // change. areContentsTheSame then decides whether it is redrawn.
            old is ServiceCardViewData && new is ServiceCardViewData -> old.service.id == new.service.id
            // The earlier and later show-more rows count as different items, so one never animates
            // into the other.
            old is ShowMoreViewData && new is ShowMoreViewData -> old.showEarlier == new.showEarlier
            else -> old.javaClass == new.javaClass
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return if (old is ServiceCardViewData && new is ServiceCardViewData) {
            // Only these four fields count for cards; a change elsewhere in the row data does not
            // redraw it.
            old.service == new.service && old.highlighted == new.highlighted &&
                old.showEarlier == new.showEarlier && old.showLater == new.showLater
        } else {
            // Other rows rely on their own equals.
            old == new
        }
    }
}

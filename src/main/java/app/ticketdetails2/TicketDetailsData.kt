package app.ticketdetails2

import androidx.annotation.LayoutRes
import recyclerview.BaseSeatItem

/**
 * A row of the ticket details and review-your-order lists. Its layout is its view type;
 * [getItemId] says which item it is, so the list diff can tell a changed row from a new one.
 */
abstract class TicketDetailsData(@LayoutRes layoutRes: Int) : BaseSeatItem() {

    override val layoutId: Int = layoutRes

    /** What identifies the row; rows of one kind with no fields are all the same row. */
    open fun getItemId(): String? = null

    /** Same kind and same identity: the row moved or changed rather than appeared. */
    fun isSameItem(other: TicketDetailsData): Boolean =
        javaClass == other.javaClass && getItemId() == other.getItemId()
}

/** The name the review-your-order list uses for [TicketDetailsData]. */
typealias BaseTicketDetailsAdapterData = TicketDetailsData

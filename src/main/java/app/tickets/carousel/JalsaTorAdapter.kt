package app.tickets.carousel

import android.view.View
import app.jalnetec.JalsaTorView
import recyclerview.BaseAdapter
import recyclerview.BaseSeatItem
import app.ui.adapters.BaseViewHolder
import app.ui.binding3.TicketDetailsBinding

class JalsaTorAdapter(
    override var dataSet: List<BaseSeatItem> = emptyList(),
    private val clickListener: JalsaTorView
) : BaseAdapter<BaseViewHolder<BaseSeatItem>, BaseSeatItem>(dataSet) {

    /**
     * This cast is unchecked; every position builds a JalsaTorViewHolder whatever its
     * viewType, so dataSet is expected to hold only JalsaTorItem.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<BaseSeatItem> =
        JalsaTorViewHolder(TicketDetailsBinding.bind(view), clickListener) as BaseViewHolder<BaseSeatItem>

    /**
     * Returns null for an index at or past the end; a negative index is not checked and still
     * throws.
     */
    fun getItem(i: Int): BaseSeatItem? {
        return if (i < dataSet.size) dataSet[i] else null
    }
}

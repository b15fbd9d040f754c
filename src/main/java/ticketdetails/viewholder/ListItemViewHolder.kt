/*
 * Holds a row for loader data, and binding writes nothing, so the row shows its inflated layout
 * unchanged.
 */
package ticketdetails.viewholder

import app.ticketdetails2.TicketDetailsViewData2.PostSalesOptionsLoaderData
import app.ui.binding3.ListItemViewBinding
import app.ui.adapters.BaseViewHolder

class ListItemViewHolder(private val binding: ListItemViewBinding) : BaseViewHolder<PostSalesOptionsLoaderData>(binding.root){
    override fun bind(data: PostSalesOptionsLoaderData) {
    }
}

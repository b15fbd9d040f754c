/*
 * Shows a banner whose text is the string resource given by data.messageId, looked up through the
 * item view's context at bind time.
 */
package ticketdetails.viewholder

import app.ticketdetails2.TicketDetailsData
import app.ui.binding3.MessagingBannerBinding
import app.ui.adapters.BaseViewHolder

class MessageBannerViewHolder(private val binding: MessagingBannerBinding): BaseViewHolder<TicketDetailsData.TicketBannerViewData>(binding.root) {

    override fun bind(data: TicketDetailsData.TicketBannerViewData) {
        binding.banner.setMessageText(itemView.context.getString((data.messageId)))
    }

}

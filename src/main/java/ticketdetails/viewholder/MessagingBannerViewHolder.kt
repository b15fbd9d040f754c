/*
 * Shows a messaging banner whose title and caption come from the banner data.
 */
package ticketdetails.viewholder

import app.ticketdetails2.TicketDetailsViewData2.ExcessBannerData
import app.ui.binding3.MessagingBannerLayoutBinding
import com.selridex.gallania.text.MessagingBanner
import app.ui.adapters.BaseViewHolder

class MessagingBannerViewHolder(private val binding: MessagingBannerLayoutBinding) : BaseViewHolder<ExcessBannerData>(binding.root) {

    init {
        // Set once in init rather than in bind, because it does not depend on the data and stays
        // in place across rebinds of this holder.
        binding.messagingBanner.setLayoutPositioning(MessagingBanner.LayoutPosition.INSET_WIDTH)
    }

    override fun bind(data: ExcessBannerData) {

        with(binding.messagingBanner) {
            setMessageText(data.title)
            setCaptionText(data.caption)
        }
    }
}

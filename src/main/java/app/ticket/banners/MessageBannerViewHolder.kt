/*
 * Shows a messaging banner whose text comes from MessagingBannerViewData. Other data types are
 * skipped.
 */
package app.ticket.banners

import app.dallavik.SelvoDorViewData
import app.dallavik.SelvoDorViewData.MessagingBannerViewData
import app.ui.binding3.ItemSelectionMessagingBannerBinding

class MessageBannerViewHolder(private val binding: ItemSelectionMessagingBannerBinding)
    : BaseItemViewHolder(binding.root) {

    override fun bind(data: SelvoDorViewData) {
        if (data !is MessagingBannerViewData) return

        // messageId is a string resource id, resolved through the item view's context.
        binding.banner.setMessageText(itemView.context.getString(data.messageId))
    }
}

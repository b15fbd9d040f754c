package ui.selvodor.servicecard

import app.dallavik.SelvoDorViewData.MessagingBannerViewData
import app.ui.adapters.BaseViewHolder
import app.ui.binding3.ItemSelectionMessagingBannerBinding

/** The service list's message row (the possible extra fee, for instance). */
class MessagingBannerViewHolder(private val binding: ItemSelectionMessagingBannerBinding) :
    BaseViewHolder<MessagingBannerViewData>(binding.root) {

    override fun bind(item: MessagingBannerViewData) {
        binding.banner.setMessageText(itemView.context.getString(item.messageId))
    }
}

/*
 * Fills a promo banner from BannerViewData, setting its background, title, subtitle and action
 * text. A tap reports onPromoBannerClicked to the listener carried by the data.
 */
package app.ticket.banners

import android.view.View
import app.dallavik.SelvoDorViewData
import app.dallavik.SelvoDorViewData.BannerViewData
import app.ui.binding3.SelvoDorBannerBinding

class PromoBannerViewHolder(private val binding: SelvoDorBannerBinding)
    : BaseItemViewHolder(binding.root) {

    override fun bind(data: SelvoDorViewData) {
        // Data of any other type leaves the banner as it was.
        if (data !is BannerViewData) return

        binding.banner.apply {
            setBackgroundResource(data.backgroundId)
            setSubtitleText(data.subtitleId)
            setTitleText(data.titleId)
            setActionText(data.actionText)
            // Each bind replaces the banner's click listener, so taps act on the latest data.
            setOnClickListener { onBannerClick(data, it) }
        }
    }

    /**
     * The cast cannot fail because this handler is set only after the BannerViewData check.
     */
    private fun onBannerClick(data: SelvoDorViewData, view: View) {
        (data as BannerViewData).listener.onPromoBannerClicked()
    }
}

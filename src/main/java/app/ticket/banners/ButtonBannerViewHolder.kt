/*
 * Binds a more-singles row. A tap on its container calls onMoreSinglesClicked on the listener
 * carried by the bound data.
 */
package app.ticket.banners

import android.view.View
import app.dallavik.SelvoDorViewData
import app.dallavik.SelvoDorViewData.MoreSinglesViewData
import app.ui.binding3.SelvoDorMoreSinglesBinding

class ButtonBannerViewHolder(private val binding: SelvoDorMoreSinglesBinding)
    : BaseItemViewHolder(binding.root) {

    override fun bind(data: SelvoDorViewData) {
        // Any other SelvoDorViewData subtype is ignored.
        if (data !is MoreSinglesViewData) return

        binding.container.setOnClickListener { onButtonClick(data, it) }
    }

    /**
     * The cast holds because bind registers this handler only after the MoreSinglesViewData check.
     */
    private fun onButtonClick(data: SelvoDorViewData, view: View) {
        (data as MoreSinglesViewData).listener.onMoreSinglesClicked()
    }
}

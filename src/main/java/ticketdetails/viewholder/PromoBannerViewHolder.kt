/*
 * Binds the upgrade promotion banner. The fare class picks the title, end icon and background, the
 * action line shows the lowest price in bold, and a tap forwards the upgrade details to the
 * listener. Fare classes other than standard premium and first class leave the title, icon and
 * background unchanged, which on a recycled view means the previous item's values.
 */
package ticketdetails.viewholder

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.ticketdetails2.TicketDetailsData
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.SelvoDorBannerBinding
import com.selridex.app.provider.model.FareClassType
import com.southwesttrains.journeyplanner.R
import app.ui.adapters.BaseViewHolder

class PromoBannerViewHolder(
    private val binding: SelvoDorBannerBinding,
    private val listener: UpgradeOptionsView
) : BaseViewHolder<TicketDetailsData.SelvoDorBannerData>(binding.root) {

    override fun bind(data: TicketDetailsData.SelvoDorBannerData) {
        binding.banner.apply {
            when (data.fareClassType) {
                FareClassType.STANDARD_PREMIUM -> {
                    setTitleText(itemView.context.getString(R.string.ticket_details_change_upgrade_to_standard_premium_label))
                    setIconEnd(ContextCompat.getDrawable(itemView.context, R.drawable.ic_standard_premium))
                    setBackgroundResource(R.drawable.bg_standard_premium_upgrade)
                }
                FareClassType.FIRST_CLASS -> {
                    setTitleText(itemView.context.getString(R.string.ticket_details_change_upgrade_to_first_class_label))
                    setIconEnd(ContextCompat.getDrawable(itemView.context, R.drawable.ic_first_class))
                    setBackgroundResource(R.drawable.bg_first_class_upgrade)
                }
                else -> {}
            }
            // The subtitle is hidden on every bind, whatever the fare class.
            setSubtitleVisible(false)
            // The from-label string is joined with the formatted price wrapped in <b> and parsed
            // as HTML, so only the price renders bold.
            setActionText(HtmlCompat.fromHtml(itemView.context.getString(R.string.from_text_label_no_color) +
                    " <b>${data.formatLowestToPay()}</b>", HtmlCompat.FROM_HTML_MODE_LEGACY))
            setOnClickListener {
                // These are the same seven arguments, in the same order, that the upgrade fare row
                // passes to showUpgradeDetails.
                listener.showUpgradeDetails(
                    data.fareClassType,
                    data.orderId,
                    data.type,
                    data.fare,
                    data.secondFare,
                    data.service,
                    data.secondService
                )
            }
        }
    }
}

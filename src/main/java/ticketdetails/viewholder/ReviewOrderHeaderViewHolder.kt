/*
 * Fills the review-order header with ticket name and passengers, then shows the price in one of
 * two ways chosen by isCojVersion.
 */
package ticketdetails.viewholder

import app.ticketdetails2.TicketDetailsViewData
import app.ui.binding3.ItemTicketDetailsReviewOrderHeaderBinding
import com.southwesttrains.journeyplanner.R
import pricing.PriceSummary
import app.ui.adapters.BaseViewHolder
import util.resolveResourceId

class ReviewOrderHeaderViewHolder(private val binding: ItemTicketDetailsReviewOrderHeaderBinding) :
    BaseViewHolder<TicketDetailsViewData.ReviewOrderHeaderData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.ReviewOrderHeaderData) {
        binding.surface.let {
            it.setHeaderTextWithColor(null, data.ticketName)
            it.setBodyText(data.passengers)
            if (data.isCojVersion) {
                // In this branch the price is drawn as a PriceSummary composable with its two
                // labels inside the header.
                it.setHeaderPriceContent {
                    PriceSummary(
                        price = data.price,
                        leftLabel = data.priceLabelOne,
                        rightLabel = data.priceLabelTwo
                    )
                }
            } else {
                // Otherwise the price goes in as price text and is also passed to
                // setHeaderTextWithColor with the contentLeading theme colour, after the earlier
                // call that used the ticket name.
                it.setPriceText(data.price)
               it.setHeaderTextWithColor(itemView.context.resolveResourceId(R.attr.contentLeading),data.price,true)
            }
        }
    }

}

/*
 * Fills a price breakdown card. Each optional cost row is shown only when its value is non-null,
 * and only then receives that value as end text. The total row is always filled. Visibility is set
 * for every row before any text is written.
 */
package ticketdetails.viewholder

import android.view.View
import app.ticketdetails2.TicketDetailsViewData.PriceData
import app.ui.binding3.PriceSummaryBinding
import app.ui.adapters.BaseViewHolder

class PriceBreakdownViewHolder(private val binding: PriceSummaryBinding) :
    BaseViewHolder<PriceData>(binding.root) {
    override fun bind(data: PriceData) {

        // Each visibility follows the nullness of the field whose text is written into that same
        // view below.
        binding.trainPrice.visibility = if (data.trainCost != null) View.VISIBLE else View.GONE
        binding.firstBusPrice.visibility = if (data.firstBusCost != null) View.VISIBLE else View.GONE
        binding.caltaRenPrice.visibility = if (data.caltaRenCost != null) View.VISIBLE else View.GONE
        binding.travelCardPrice.visibility = if (data.travelCardCost != null) View.VISIBLE else View.GONE
        binding.adminFee.visibility = if (data.adminFee != null) View.VISIBLE else View.GONE
        // Unlike the other rows, this message depends on a boolean flag and gets no text here.
        binding.adminFeeAvoidanceMessage.visibility =  if (data.adminFeeAvoidanceMessageVisible) View.VISIBLE else View.GONE
        binding.ticketDifference.visibility = if (data.ticketDifference != null) View.VISIBLE else View.GONE
        binding.discountValue.visibility = if (data.discount != null) View.VISIBLE else View.GONE

        // Each let block runs only for a non-null value. A null field such as discount leaves
        // discountValue's earlier text in place, but the row was just set to GONE.
        data.trainCost?.let {
            val trainPriceValue = binding.trainPrice
            trainPriceValue.setLabelEndText(it)
        }

        data.firstBusCost?.let {
            val firstBusPriceValue = binding.firstBusPrice
            firstBusPriceValue.setLabelEndText(it)
        }

        data.adminFee?.let {
            val firstBusPriceValue = binding.adminFee
            firstBusPriceValue.setLabelEndText(it)
        }

        data.travelCardCost?.let {
            val travelCardValue = binding.travelCardPrice
            travelCardValue.setLabelEndText(it)
        }

        data.caltaRenCost?.let {
            val caltaRenPriceValue = binding.caltaRenPrice
            caltaRenPriceValue.setLabelEndText(it)
        }

        data.ticketDifference?.let {
            val ticketDifferenceValue = binding.ticketDifference
            ticketDifferenceValue.setLabelEndText(it)
        }

        data.discount?.let {
            val discountValue = binding.discountValue
            discountValue.setLabelEndText(it)
        }
        // The total row has no visibility check. It takes both its start label and its end value
        // from the data on every bind.
        binding.totalToPay.setLabelStartText(data.totalToPayLabelStart)
        binding.totalToPay.setLabelEndText(data.totalToPay)
    }
}

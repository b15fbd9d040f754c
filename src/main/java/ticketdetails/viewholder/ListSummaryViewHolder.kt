/*
 * Fills a booking summary footer by writing the total paid, order reference and ticket validity as
 * the end text of their rows.
 */
package ticketdetails.viewholder

import android.view.View
import app.ticketdetails2.TicketDetailsViewData2.FooterLayoutData
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.BookingSummaryBinding
import app.ui.adapters.BaseViewHolder

class ListSummaryViewHolder(private val binding: BookingSummaryBinding, private var listener: UpgradeOptionsView) :
    BaseViewHolder<FooterLayoutData>(binding.root) {
    override fun bind(data: FooterLayoutData) {
        val totalPaidValue = binding.totalPaid
        totalPaidValue.setLabelEndText(data.totalPaid)
        // GONE removes the total-paid row from layout, although its text was still set above; the
        // other two rows never change visibility here.
        totalPaidValue.visibility = if (data.isTotalPaidVisible) View.VISIBLE else View.GONE
        binding.bookingReference.setLabelEndText(data.orderId)
        binding.valid.setLabelEndText(data.ticketValidity)
    }
}

/*
 * Binds the PayPal payment button. Its enabled state comes from the data, and a tap sends the
 * data's payment button type to showPaymentOptions on the listener.
 */
package ticketdetails.viewholder

import app.ticketdetails2.TicketDetailsViewData
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.PaypalButtonBinding
import app.ui.adapters.BaseViewHolder

class ImageButtonViewHolder(
    private val binding: PaypalButtonBinding,
    private var listener: UpgradeOptionsView
) : BaseViewHolder<TicketDetailsViewData.PayPalData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.PayPalData) {
        binding.paypalButton.apply {
            setOnClickListener { listener.showPaymentOptions(data.paymentButtonType) }
            // The click listener is attached even when the button is disabled.
            isEnabled = data.enabled
        }
    }
}

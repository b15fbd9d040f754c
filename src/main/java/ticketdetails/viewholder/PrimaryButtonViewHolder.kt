/*
 * Binds the card payment button. setButtonEnabled takes the data's enabled flag, and a tap sends
 * the data's payment button type to showPaymentButton on the listener. Both are reset on every
 * bind.
 */
package ticketdetails.viewholder

import app.ticketdetails2.TicketDetailsViewData
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.CardPaymentButtonBinding
import app.ui.adapters.BaseViewHolder

class PrimaryButtonViewHolder(
    private val binding: CardPaymentButtonBinding,
    private var listener: UpgradeOptionsView
) : BaseViewHolder<TicketDetailsViewData.CardPayData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.CardPayData) {
        binding.cardPaymentButton.apply {
            setOnClickListener { listener.showPaymentButton(data.paymentButtonType) }
            setButtonEnabled(data.enabled)
        }
    }
}

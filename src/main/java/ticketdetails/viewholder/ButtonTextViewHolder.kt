/*
 * Binds the confirm-change row. The button shows the label from the data, and a tap calls
 * showConfirmation on the listener.
 */
package ticketdetails.viewholder

import app.ticketdetails2.TicketDetailsViewData
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.ConfirmChangeBinding
import app.ui.adapters.BaseViewHolder

class ButtonTextViewHolder(
    private val binding: ConfirmChangeBinding,
    private var listener: UpgradeOptionsView
) : BaseViewHolder<TicketDetailsViewData.ConfirmChangeData>(binding.root) {

    /**
     * Each bind replaces both the button text and the click listener, so a recycled view keeps
     * nothing from the row it showed before.
     */
    override fun bind(data: TicketDetailsViewData.ConfirmChangeData) {
        binding.confirmChangeButton.apply {
            setButtonText(data.label)
            setOnClickListener { listener.showConfirmation() }
        }
    }
}

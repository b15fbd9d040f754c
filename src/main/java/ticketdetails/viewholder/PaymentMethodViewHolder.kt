/*
 * Shows the saved payment card, or a prompt to choose one, above a confirm button. Whether a label
 * exists decides the row texts, the action word and whether confirm is enabled.
 */
package ticketdetails.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import app.ticketdetails2.TicketDetailsViewData.PreviousPaymentData
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.ExistingCardPaymentBinding
import com.southwesttrains.journeyplanner.R
import app.ui.adapters.BaseViewHolder

class PaymentMethodViewHolder(private val binding: ExistingCardPaymentBinding, private var listener: UpgradeOptionsView) :
    BaseViewHolder<PreviousPaymentData>(binding.root) {
    override fun bind(data: PreviousPaymentData) {
        val paymentMethod = binding.existingCardPaymentItem
        // The row is hidden when priceToPay is zero or less: 0 hides it and 1 shows it. The rest
        // of the row is bound either way.
        paymentMethod.visibility = if (data.priceToPay > 0) View.VISIBLE else View.GONE
        val method = data.label
        // A null label means no method is chosen yet. The sub line is cleared so that a reused row
        // drops an earlier card's details.
        if (method != null) {
            paymentMethod.labelText = method
            paymentMethod.setLine1Text(data.subLabel)
            paymentMethod.actionLabel = (paymentMethod.resources.getString(R.string.change))
        } else {
            paymentMethod.labelText = paymentMethod.resources.getString(R.string.select_payment_method)
            paymentMethod.setLine1Text(null)
            paymentMethod.actionLabel = (paymentMethod.resources.getString(R.string.select))
        }
        // When cardResId is null, the unknown-card icon is used instead.
        paymentMethod.setIconStart(
            ContextCompat.getDrawable(
                paymentMethod.context,
                data.cardResId ?: R.drawable.ic_payment_unknown
            ),
            true
        )
        // Row taps call finishScreen, while confirm taps call showProgress; both listeners are
        // replaced on every bind.
        paymentMethod.setOnClickListener {
            listener.finishScreen()
        }
        with(binding.confirmButton) {
            setButtonEnabled(
                data.label != null
            )
            setButtonText(data.buttonText)
            setOnClickListener {
                listener.showProgress()
            }
        }
    }
}

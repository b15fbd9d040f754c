/*
 * Binds a single button: each bind points the button's click at the listener's navigateBack and
 * copies the enabled flag from the data.
 */
package ticketdetails.viewholder

import app.ticketdetails2.TicketDetailsViewData.GooglePayData
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.GooglePayButtonBinding
import app.ui.adapters.BaseViewHolder

class ButtonViewHolder(private val binding: GooglePayButtonBinding, private var listener: UpgradeOptionsView) :
    BaseViewHolder<GooglePayData>(binding.root) {

    override fun bind(data: GooglePayData) {
        val googlePayButton = binding.googlePayButton
        googlePayButton.setOnClickListener { listener.navigateBack() }
        // Only the enabled state comes from the data; the click listener is set the same way
        // whatever the flag is.
        googlePayButton.isEnabled = data.enabled
    }
}

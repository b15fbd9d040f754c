/*
 * Shows one information row: each bind copies the extra info text from the data into the row's
 * text view.
 */
package ticketdetails.viewholder

import app.ticketdetails2.TicketDetailsData.ExtraInfoData
import app.ui.binding3.InfoRowBinding
import app.ui.adapters.BaseViewHolder

class TextViewHolder(private val binding: InfoRowBinding) :
    BaseViewHolder<ExtraInfoData>(binding.root) {
    override fun bind(data: ExtraInfoData) {
        binding.infoText.text = data.extraInfo
    }
}

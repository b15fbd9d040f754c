/*
 * Binds the collection reference card. A non-empty reference is set on the card and the card is
 * shown; a null or empty reference hides the card with GONE.
 */
package ticketdetails.viewholder

import android.view.View
import app.ticketdetails2.TicketDetailsViewData2
import app.ui.binding3.ReferenceCardBinding
import app.ui.adapters.BaseViewHolder

class ReferenceViewHolder(
    private val binding: ReferenceCardBinding
) : BaseViewHolder<TicketDetailsViewData2.TicketCollectionReferenceData>(binding.root) {

    override fun bind(data: TicketDetailsViewData2.TicketCollectionReferenceData) {
        binding.cardView.apply {
            val reference = data.collectionReference
            val hasReference = reference?.isNotEmpty() ?: false
            // The null check is repeated so setReference gets a non-null String. Both null and ""
            // make hasReference false, so neither reaches setReference.
            if (reference != null && hasReference) setReference(reference)
            visibility = if (hasReference) View.VISIBLE else View.GONE
        }
    }
}

/*
 * Binds the points row. The label shows the points text from the data, and the start icon is the
 * logo drawable, loaded from the item's resources with no theme on every bind.
 */
package ticketdetails.viewholder

import androidx.core.content.res.ResourcesCompat
import app.ticketdetails2.TicketDetailsViewData
import app.ui.binding3.NectarPointsBinding
import com.southwesttrains.journeyplanner.R
import app.ui.adapters.BaseViewHolder

class NectarViewHolder(private val binding: NectarPointsBinding)
    : BaseViewHolder<TicketDetailsViewData.NectarData>(binding.root) {
    override fun bind(data: TicketDetailsViewData.NectarData) {
        binding.nectarPoints.apply {
            labelText = data.points
            setIconStart(ResourcesCompat.getDrawable(itemView.resources, R.drawable.nectar_logo, null), true)
        }
    }
}

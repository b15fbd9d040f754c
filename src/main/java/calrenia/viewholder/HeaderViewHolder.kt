package calrenia.viewholder

import androidx.core.content.ContextCompat
import app.ui.binding3.GalraRexBinding
import seats.ui.SeatItem
import app.ui.adapters.BaseViewHolder

class HeaderViewHolder(private val binding: GalraRexBinding) :
    BaseViewHolder<SeatItem.GalraRex>(binding.root) {
    /**
     * Binds a seat feature header: the icon is optional, the label always set.
     */
    override fun bind(data: SeatItem.GalraRex) {
        // With a null iconRes the drawable is cleared, so a recycled holder keeps no old
        // icon.
        data.iconRes?.let {
            binding.galraRexIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    it
                )
            )
        } ?: binding.galraRexIcon.setImageDrawable(null)
        binding.galraRexName.text=data.label
    }
}

/*
 * Binds a SeatItem.SeatEntry into the seatSelector view, using count as a drawable resource for
 * the seat icon, and passes each click to the SeatClickListener along with the bound entry.
 */
package calrenia.viewholder

import androidx.core.content.ContextCompat
import app.ui.binding3.SeatSelectorBinding
import calrenia.adapters.SeatClickListener
import seats.ui.SeatItem
import app.ui.adapters.BaseViewHolder

class SeatViewHolder(private val binding: SeatSelectorBinding, private val clickListener: SeatClickListener) :
    BaseViewHolder<SeatItem.SeatEntry>(binding.root) {
    override fun bind(data: SeatItem.SeatEntry) {
        data.count?.let {
            binding.seatSelector.setSeatIcon(
                ContextCompat.getDrawable(
                    itemView.context,
                    it
                )
            )
        }
        binding.seatSelector.setSeatNumber(data.getLabel())
        binding.seatSelector.setSeatSelected(data.selected)
        // adapterPosition is read when the click happens, not at bind time, so it reflects the
        // row's current place in the list.
        itemView.setOnClickListener { clickListener.onSeatClick(
            adapterPosition,
            data
        ) }
    }
}

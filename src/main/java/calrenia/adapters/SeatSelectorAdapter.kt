/*
 * Lists selectable seats and keeps one choice at a time. Each row's holder reports clicks to this
 * adapter. The adapter then marks the matching seat, refreshes its data and only then passes the
 * click on to the outer listener.
 */
package calrenia.adapters

import android.view.View
import app.ui.binding3.SeatSelectorBinding
import seats.ui.SeatItem
import com.southwesttrains.journeyplanner.R
import recyclerview.BaseAdapter
import app.ui.adapters.BaseViewHolder
import calrenia.viewholder.SeatViewHolder

class SeatSelectorAdapter(
    dataSet: List<SeatItem.SeatEntry>,
    private val clickListener: SeatClickListener,
) : BaseAdapter<BaseViewHolder<SeatItem.SeatEntry>, SeatItem.SeatEntry>(dataSet),
    SeatClickListener {

    override var dataSet = dataSet

    override fun onSeatClick(
        position: Int,
        seatData: SeatItem.SeatEntry,
    ) {
        // Selection goes by seatId, so any item sharing the clicked id is marked and all others
        // are cleared. The same item objects are changed in place.
        val updated = dataSet.map {
            val seat = it as SeatItem.SeatEntry
            seat.selected = seat.seatId == seatData.seatId
            seat
        }
        updateDataSet(updated)
        clickListener.onSeatClick(position, seatData)
    }

    override fun createViewHolder(
        view: View,
        viewType: Int,
    ): BaseViewHolder<SeatItem.SeatEntry> {
        val viewHolder = when (viewType) {
            R.layout.item_seats -> {
                SeatSelectorBinding.bind(view).let {
                    // Passing the adapter itself as the listener routes clicks through onSeatClick
                    // above.
                    SeatViewHolder(
                        binding = it,
                        clickListener = this,
                    )
                }
            }
            else -> {
                throw RuntimeException("No item layout")
            }
        }
        return viewHolder
    }
}

package ui.selvodor.servicecard

import android.view.View
import androidx.core.view.isVisible
import app.analytics3.ScreenTracker
import app.ui.adapters.BaseViewHolder
import app.ui.binding3.PaginateItemBinding
import com.southwesttrains.journeyplanner.R
import ticketservice.viewdata.ShowMoreViewData

/**
 * The service list's show-earlier (first) and show-later (last) rows: a tap asks the listener for
 * earlier ([ScreenTracker.trackView]) or later ([ScreenTracker.trackExit]) services and shows the
 * row loading until the list is set again; a row with no more services says so and takes no tap.
 */
class PaginateServicesViewHolder(view: View, private val listener: ScreenTracker?) :
    BaseViewHolder<ShowMoreViewData>(view) {

    private val binding = PaginateItemBinding.bind(view)

    override fun bind(item: ShowMoreViewData) {
        binding.paginateItemText.setText(
            when {
                !item.hasServices && item.showEarlier -> R.string.select_service_no_earlier_trains
                !item.hasServices -> R.string.select_service_no_later_trains
                item.showEarlier -> R.string.select_service_earlier_trains
                else -> R.string.select_service_later_trains
            }
        )
        binding.paginateLoading.root.isVisible = item.isLoading
        binding.paginateItemIcon.isVisible = !item.isLoading
        itemView.isEnabled = item.hasServices && !item.isLoading
        itemView.setOnClickListener {
            item.isLoading = true
            bind(item)
            if (item.showEarlier) listener?.trackView() else listener?.trackExit()
        }
    }
}

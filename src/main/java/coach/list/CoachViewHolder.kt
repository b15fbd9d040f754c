/*
 * Binds a CoachItem row from TicketCardBinding and reports icon taps to the optional listener. The
 * icon, badge and arrow either set their view or reset it when absent, because recycled rows keep
 * their old state.
 */
package coach.list

import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding2.TicketCardBinding
import coach.picker.CoachPickerAdapter
import coach.picker.CoachViewData

class CoachViewHolder(
    private val listener: CoachPickerAdapter.CoachListener?,
    private val binding: TicketCardBinding
) : BaseCoachViewHolder(binding.root) {

    override fun bind(viewData: CoachViewData) {
        // Precondition: only CoachItem data reach this holder; any other subtype throws
        // ClassCastException here.
        viewData as CoachViewData.CoachItem

        binding.apply {
            // Only the icon is clickable, and only when an icon exists; the fallback clears both
            // the image and the listener.
            viewData.data.iconResId?.let { iconId ->
                iconImage.setImageResource(iconId)
                iconImage.setOnClickListener { onCoachClicked(viewData) }
            } ?: run {
                iconImage.setImageDrawable(null)
                iconImage.setOnClickListener(null)
            }
            // A null title or colour leaves whatever the recycled row showed before.
            viewData.data.title?.let { titleText.text = it }
            viewData.data.titleColourResId?.let { 
                titleText.setTextColor(ContextCompat.getColor(itemView.context, it))
            }
            
            viewData.data.badgeResId?.let {
                badgeImage.setImageResource(it)
                badgeImage.visibility = View.VISIBLE
            } ?: run {
                badgeImage.visibility = View.INVISIBLE
            }

            viewData.data.arrowResId?.let {
                arrowImage.setImageResource(it)
                arrowImage.visibility = View.VISIBLE
            } ?: run {
                arrowImage.visibility = View.INVISIBLE
            }
        }
    }
    
    private fun onCoachClicked(coach: CoachViewData.CoachItem) {
        listener?.onCoachSelected(coach.data)
    }

}

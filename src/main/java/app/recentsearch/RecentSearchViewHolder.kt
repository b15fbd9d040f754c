/*
 * Fills one recent-search row with both location titles and a spoken description, and passes taps
 * to the listener.
 */
package app.recentsearch

import app.ui.adapters.BaseViewHolder
import app.ui.binding3.PreviousTicketSearchItemBinding
import com.southwesttrains.journeyplanner.R

class RecentSearchViewHolder(
    private val binding: PreviousTicketSearchItemBinding, private val listener: JourneyListener
) : BaseViewHolder<RecentSearchItem>(binding.root) {

    override fun bind(data: RecentSearchItem) {
        binding.fromText.text = data.locationFrom.title
        binding.toText.text = data.locationTo.title
        binding.container.contentDescription = itemView.context.getString(
            R.string.content_description_recent_search, data.locationFrom.title, data.locationTo
                .title
        )
        // Each bind replaces the previous click listener, so a recycled row reports the locations
        // of its current item.
        itemView.setOnClickListener {
            listener.showJourney(
                data.locationFrom, data.locationTo
            )
        }
    }
}

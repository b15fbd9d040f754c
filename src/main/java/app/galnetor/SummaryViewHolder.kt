/*
 * Fills the journey list's header row with the trip's total duration and its number of changes.
 * bind accepts the general adapter data type but acts only on the summary variant. It works out
 * the journey length once and uses it for both the short visible text and a longer spoken
 * description.
 */
package app.galnetor

import app.helpers.TimeFormatter
import app.log.Logger2
import app.ui.binding3.GalneTorHeaderBinding
import app.util2.DateUtils
import com.southwesttrains.journeyplanner.R

/*
 * Viewholder for the journey summary title
 */
class SummaryViewHolder (private val binding: GalneTorHeaderBinding) :
    GalneTorViewHolder(binding.root) {

    override fun bind(galneTorAdapterData: GalneTorData) {
        if (galneTorAdapterData is GalneTorData.SummaryViewData) {

            val textView = binding.galneTorTitle

            // Computed once and shared by the visible text and the content description, so the two
            // always describe the same duration.
            val totalJourneyTimeInSeconds =
                DateUtils.secondsBetween(
                    galneTorAdapterData.ticketService.departureTime,
                    galneTorAdapterData.ticketService.arrivalTime
                )
            val formattedJourneyTime =
                TimeFormatter.formatDurationText(totalJourneyTimeInSeconds)

            // Any non-zero count, such as 2, becomes the number followed by the localized changes
            // label; zero uses the direct label instead.
            val changesText =
                if (galneTorAdapterData.ticketService.changes != 0) {
                    "${galneTorAdapterData.ticketService.changes} ${textView.context.getString(
                        R.string.journey_summary_card_changes
                    )}"
                } else {
                    textView.context.getString(R.string.journey_summary_card_direct)
                }

            textView.text = "$formattedJourneyTime, $changesText"
            textView.contentDescription =
                "${TimeFormatter.formatLongDuration(totalJourneyTimeInSeconds)}, $changesText"
        } else {
            // Any other data type leaves the view unchanged and is only logged.
            Logger2.verbose("Data is wrong type for this view. (${SummaryViewHolder::class.java.simpleName})")
        }
    }
}

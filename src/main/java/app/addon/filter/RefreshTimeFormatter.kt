/*
 * Builds the last-refreshed label from a timestamp, treating a negative time as meaning no refresh
 * has happened.
 */
package app.addon.filter

import android.content.Context
import android.text.format.DateUtils
import app.config2.FlavourProvider
import com.southwesttrains.journeyplanner.R

class RefreshTimeFormatter(
    private val context: Context,
    private val flavourProvider: FlavourProvider
) : DateRangeFormatter {

    override fun formatRange(time: Long, now: Long): String =
        if (time < 0) {
            // For a negative time the flavour decides between the never-refreshed text and an
            // empty string.
            if (flavourProvider.showNeverRefreshed()) {
                context.getString(R.string.never_refreshed)
            } else {
                ""
            }
        } else {
            // The relative span is shown at minute resolution, so a time 90 seconds before now
            // yields a span such as one minute ago.
            context.getString(R.string.last_refreshed, DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString())
        }
}

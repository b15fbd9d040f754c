/*
 * Builds calendar dates a number of days after the current time from
 * DateTimeUtils.getNowAtInterval(). For flexi tickets the day limit comes from a resource integer,
 * and for season tickets it comes from ConfigManager. clampSeasonDate replaces any season date
 * beyond the configured limit with the current time.
 */
package app.injection3

import com.southwesttrains.journeyplanner.R
import config.ConfigManager
import datetime.DateTimeUtils
import app.config2.ResourceProvider
import java.util.Calendar

class JourneyDateHelper(
        private val configManager: ConfigManager,
        private val resourceProvider: ResourceProvider
) {

    fun getDateAfterDays(days: Int): Calendar {
        return DateTimeUtils.getNowAtInterval().apply {
            // Calendar.add on DAY_OF_WEEK moves by whole days and rolls into later weeks and
            // months, so adding 5 to a Friday gives the following Wednesday.
            add(Calendar.DAY_OF_WEEK, days)
        }
    }

    fun getSeasonStartDate(isFlexi: Boolean): Calendar {
        val seasonStartDateMaxDays = if (isFlexi) {
            resourceProvider.getInteger(R.integer.season_flexi_start_date_max_days)
        } else configManager.seasonStartDateMaxDays
        return getDateAfterDays(seasonStartDateMaxDays)
    }

    fun clampSeasonDate(seasonDate: Calendar): Calendar {
        val nowAtInterval = DateTimeUtils.getNowAtInterval()
        val maxDays = configManager.seasonStartDateMaxDays
        // The clone keeps nowAtInterval unchanged, because it is returned as the fallback when the
        // date is too late.
        val highestAllowedDate = nowAtInterval.clone() as Calendar
        highestAllowedDate.add(Calendar.DAY_OF_WEEK, maxDays)
        return if (DateTimeUtils.isAfter(seasonDate, highestAllowedDate)) {
            nowAtInterval
        } else {
            seasonDate
        }
    }
}

/*
 * Holds one rail service parsed from JSON through Gson field names and passed between Android
 * components as a Parcelable. It derives an identity key from origin, destination, service id and
 * a date-time, plus display times that prefer the full date-time strings, reformatted from UTC,
 * over the bare time strings. Every derived value is recomputed on each read, with no cached
 * state.
 */
package com.selridex.main.tabs.plan.realtime.rail.net.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.log.Logger2 as Logger
import app.util2.DateUtils
import java.util.Calendar
import java.util.Locale

@Parcelize
data class TrainService(
        @SerializedName("service-id")
        val serviceId: String,
        @SerializedName("from-crs")
        val fromCrs: String,
        @SerializedName("from-station-name")
        val fromStationName: String,
        @SerializedName("to-crs")
        val toCrs: String,
        @SerializedName("to-station-name")
        val toStationName: String,
        @SerializedName("scheduled-time")
        val scheduledTime: String,
        @SerializedName("expected-time")
        val expectedTime: String,
        @SerializedName("delay-time")
        val delayTime: String,
        @SerializedName("is-delayed")
        val isDelayed: Boolean,
        @SerializedName("platform")
        val platform: String?,
        @SerializedName("scheduled-date-time")
        val scheduledDateTime: String?,
        @SerializedName("expected-date-time")
        val expectedDateTime: String?,
        @SerializedName("departure-date-time")
        val departureDateTime: String? = null,
        @SerializedName("arrival-date-time")
        val arrivalDateTime: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("mins-till-arrival")
        val minsTillArrival: Int?,
        @SerializedName("mins-till-departure")
        val minsTillDeparture: Int?
) : Parcelable {

    /**
     * Joins the parts with "!", so origin AAA, destination BBB and id X1 give "AAA!BBB!X1!"
     * followed by the date key. When the today fallback applies, the same service yields a
     * different key after the date changes.
     */
    val serviceKey: String
        get() = "$fromCrs!$toCrs!$serviceId!${getDateKey()}"

    // Uses the scheduled date-time if present, otherwise builds one from the departure date (or today) and the scheduled time
    private fun getDateKey(): String {
        // Null and empty strings both fail this check, so either one falls through to the next
        // branch.
        return if (scheduledDateTime?.isNotEmpty() == true)
            scheduledDateTime
        else if (departureDateTime?.isNotEmpty() == true)
            "${DateUtils.reformatFromUtc(departureDateTime, DateUtils.isoDateFormat)}T${scheduledTime}Z"
        else
            "${DateUtils.formatDate(Calendar.getInstance(Locale.UK).time, DateUtils.isoDateFormat)}T${scheduledTime}Z"
    }

    /**
     * Both display getters use this, so their output follows DateUtils.timeFormat.
     */
    private fun getTimeFormattedFromDate(dateTime: String): String {
        return DateUtils.reformatFromUtc(dateTime, DateUtils.timeFormat)
    }

    val displayExpectedTime: String
        get() {
            // The fallback logs at debug level on every read of this property.
            return if (expectedDateTime.isNullOrEmpty()) {
                Logger.debug("expectedDateTime is null or empty: $expectedDateTime")
                expectedTime
            } else {
                getTimeFormattedFromDate(expectedDateTime)
            }
        }

    val displayScheduledTime: String
        get() {
            return if (scheduledDateTime.isNullOrEmpty()) {
                Logger.debug("scheduledDateTime is null or empty: $scheduledDateTime")
                scheduledTime
            } else {
                getTimeFormattedFromDate(scheduledDateTime)
            }
        }
}

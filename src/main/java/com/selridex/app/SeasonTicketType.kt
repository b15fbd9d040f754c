/*
 * Lists the season ticket kinds, each pairing a string resource title with the name used in JSON.
 * fromDays sorts a day count into a kind. The nested Gson adapter writes paramName and turns
 * strings back into a kind through findSeasonTicketType. Being an inner class, an Adapter must be
 * created from a constant, as in SEASON_WEEKLY.Adapter().
 */
package com.selridex.app

import androidx.annotation.StringRes
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.southwesttrains.journeyplanner.R
import app.di5.findSeasonTicketType

enum class SeasonTicketType(@StringRes val title: Int, val paramName: String) {

    SEASON_WEEKLY(R.string.season_types_weekly, "Weekly"),

    SEASON_MONTHLY(R.string.season_types_monthly, "Monthly"),

    SEASON_ANNUAL(R.string.season_types_annual, "Annual"),

    SEASON_FLEXI(R.string.season_types_flexi, "Flexi"),

    SEASON_CUSTOM(R.string.tickets_type_season_custom, "Custom");

    companion object {

        /**
         * Zero or negative gives null, and over 32 gives annual. For example, 10 days is above 7
         * but within 32, so it gives SEASON_MONTHLY.
         */
        fun fromDays(days: Int) = when {
            days <= 0 -> null
            days <= 7 -> SEASON_WEEKLY
            days <= 32 -> SEASON_MONTHLY
            else -> SEASON_ANNUAL
        }

    }

    inner class Adapter : TypeAdapter<SeasonTicketType>() {

        override fun write(out: JsonWriter, value: SeasonTicketType) {
            out.value(value.paramName)
        }

        /**
         * A non-string token is skipped so the reader moves past it. That case, and an
         * IllegalStateException or NumberFormatException, all give SEASON_CUSTOM.
         */
        override fun read(reader: JsonReader) = try {
            if (reader.peek() == JsonToken.STRING) {
                reader.nextString().findSeasonTicketType()
            } else {
                reader.skipValue()
                SEASON_CUSTOM
            }
        } catch (e: IllegalStateException) {
            SEASON_CUSTOM
        } catch (e: NumberFormatException) {
            SEASON_CUSTOM
        }

    }

}

/*
 * Holds the fare details of a basket entry, mapped by Gson from hyphenated JSON keys and passed
 * between Android components as a Parcelable. The helper methods derive display data: the season
 * type comes from seasonPov through SeasonTicketType.fromDays, and the ticket prefix is looked up
 * in string resources for that type. writeToParcel writes all fourteen fields in constructor
 * order, and CREATOR reads them back by position, so both must change together.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.SeasonTicketType
import com.southwesttrains.journeyplanner.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.config2.ResourceProvider

data class FareData(

        @SerializedName("adults")
        @Expose
        var adults: Int = 0,

        @SerializedName("children")
        @Expose
        var children: Int = 0,

        @SerializedName("discount-type")
        @Expose
        var discountType: String? = null,

        @SerializedName("id")
        @Expose
        var id: Int = 0,

        @SerializedName("outward-date")
        @Expose
        var outwardDate: String? = null,

        @SerializedName("promotion-code")
        @Expose
        var promotionCode: String? = null,

        @SerializedName("route")
        @Expose
        var route: String? = null,

        @SerializedName("season-pov")
        @Expose
        var seasonPov: Int = 0,

        @SerializedName("single-as-areturn")
        @Expose
        var singleAsReturn: String? = null,

        @SerializedName("ticket-type")
        @Expose
        var ticketType: String? = null,

        @SerializedName("total-fare")
        @Expose
        var totalFare: Int = 0,

        @SerializedName("valid-to-date")
        @Expose
        var validToDate: String? = null,

        @SerializedName("discount-amount")
        val discountAmount: Double = 0.0,

        @SerializedName("post-sales-price")
        val postSalesPrice: Int = 0

) : Parcelable {
    /**
     * Returns null only when ticketType is missing. Otherwise an annual or monthly season maps to
     * its resource string, and any other season type, including null, gives an empty string, so
     * callers can tell "no ticket" apart from "no prefix".
     */
    fun getTicketPrefix(resourceProvider: ResourceProvider): String? {
        if (ticketType == null) return null
        val seasonType = SeasonTicketType.fromDays(seasonPov)
        when (seasonType) {
            SeasonTicketType.SEASON_ANNUAL -> return resourceProvider.getString(R.string.reviewyourorder_ticket_season_prefix_annual)
            SeasonTicketType.SEASON_MONTHLY -> return resourceProvider.getString(R.string.reviewyourorder_ticket_season_prefix_monthly)
            else -> return ""
        }
    }

    /**
     * Performs the same lookup as getTicketPrefix without the resource step; the result is
     * declared nullable, so callers must handle a missing type.
     */
    fun getTicketSeasonType(): SeasonTicketType? {
        return SeasonTicketType.fromDays(seasonPov)
    }

    /**
     * Trims before checking, so a null, empty or whitespace-only code such as "  " counts as
     * having no promotion.
     */
    fun hasPromoCode(): Boolean {
        return promotionCode?.trim()?.isNotEmpty() ?: false
    }

    /**
     * The Int and Double fields are non-null and need no presence flags, and writeString accepts
     * null strings, which readString returns as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adults)
        parcel.writeInt(children)
        parcel.writeString(discountType)
        parcel.writeInt(id)
        parcel.writeString(outwardDate)
        parcel.writeString(promotionCode)
        parcel.writeString(route)
        parcel.writeInt(seasonPov)
        parcel.writeString(singleAsReturn)
        parcel.writeString(ticketType)
        parcel.writeInt(totalFare)
        parcel.writeString(validToDate)
        // discountAmount is the only Double, so CREATOR must call readDouble at this same
        // position.
        parcel.writeDouble(discountAmount)
        parcel.writeInt(postSalesPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FareData> {
            override fun createFromParcel(parcel: Parcel): FareData {
                // These arguments are positional, so the fourteen reads must match the order and
                // types in writeToParcel exactly, or values shift into the wrong fields.
                return FareData(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readDouble(),
                        parcel.readInt()

                )
            }

            override fun newArray(size: Int): Array<FareData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

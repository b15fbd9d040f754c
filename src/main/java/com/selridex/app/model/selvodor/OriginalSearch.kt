/*
 * Holds a rail search's journey type, group flag, origin and destination, passenger groups, prices
 * and fare classes. Gson fills it from JSON by the serialized names, and it travels between
 * Android components as a Parcel. The ticketType property and the two fare class getters turn raw
 * strings into app types. writeToParcel and CREATOR.createFromParcel must handle fields in the
 * same order. Each nullable nested object or list is preceded by an int marker, 0 for null, so
 * changing one side alone shifts every later field.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.model.TicketType
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.parcelableCreator

data class OriginalSearch(
        @SerializedName("journey-type")
        var journeyType: String? = null,

        @SerializedName("is-group-search")
        var isGroupSearch: Boolean = false,

        @SerializedName("origin")
        var origin: OriginalSearchDirection? = null,

        @SerializedName("destination")
        var destination: OriginalSearchDirection? = null,

        @SerializedName("passenger-groups")
        var garvoriaPassengerGroups: List<GarvoriaPassengerGroups>? = null,

        @SerializedName("original-price-outward")
        var originalPriceOutward: Int = 0,

        @SerializedName("original-price-return")
        var originalPriceReturn: Int = 0,

        @SerializedName("original-outward-fare-class")
        var originalOutwardFareClass: String? = null,

        @SerializedName("original-return-fare-class")
        var originalReturnFareClass: String? = null

) : Parcelable, Serializable {

    /**
     * Maps the three known journey type strings to the paramName of the matching TicketType. Any
     * other value, including null, is returned unchanged: "SINGLE" gives
     * TicketType.SINGLE.paramName, while "FLEXI" comes back as "FLEXI".
     */
    val ticketType: String?
        get() {
            when (journeyType) {
                "OPEN_RETURN" -> return TicketType.OPEN_RETURN.paramName
                "RETURN" -> return TicketType.RETURN.paramName
                "SINGLE" -> return TicketType.SINGLE.paramName
            }
            return journeyType
        }

    /**
     * Matching is exact and case-sensitive, so "standard" in lower case, an unknown name or null
     * all give null.
     */
    private fun fareClassType(fareClass: String?): FareClassType? {
        return when (fareClass) {
            "FirstClass" -> FareClassType.FIRST_CLASS
            "Standard" -> FareClassType.STANDARD
            "StandardPremium" -> FareClassType.STANDARD_PREMIUM
            else -> null
        }
    }

    /**
     * Both getters share fareClassType, so outward and return classes follow the same mapping and
     * the same null result for unknown values.
     */
    fun getOriginalOutwardFareClassType(): FareClassType? {
        return fareClassType(originalOutwardFareClass)
    }

    fun getOriginalReturnFareClassType(): FareClassType? {
        return fareClassType(originalReturnFareClass)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(journeyType)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero int
        // as true.
        dest.writeInt(if (isGroupSearch) 1 else 0)
        // A 0 marker stands for null; a 1 is followed by the direction's own fields, which
        // OriginalSearchDirection.CREATOR reads back in its fixed order.
        if (origin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            origin!!.writeToParcel(dest, flags)
        }
        if (destination == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            destination!!.writeToParcel(dest, flags)
        }
        if (garvoriaPassengerGroups == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many groups to read; two
            // groups give 1, 2, then each group's fields in turn.
            dest.writeInt(garvoriaPassengerGroups!!.size)
            for (garvoriaPassengersGroup in garvoriaPassengerGroups!!) {
                garvoriaPassengersGroup.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(originalPriceOutward)
        dest.writeInt(originalPriceReturn)
        dest.writeString(originalOutwardFareClass)
        dest.writeString(originalReturnFareClass)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OriginalSearch> = object : Parcelable.Creator<OriginalSearch> {
            override fun createFromParcel(`in`: Parcel): OriginalSearch {
                val journeyType = `in`.readString()
                val isGroupSearch = `in`.readInt() != 0
                val origin = if (`in`.readInt() == 0)
                    null
                else
                    OriginalSearchDirection.CREATOR.createFromParcel(`in`)
                val destination = if (`in`.readInt() == 0)
                    null
                else
                    OriginalSearchDirection.CREATOR.createFromParcel(`in`)
                // An empty list is written as 1 then 0 and comes back as an empty list rather than
                // null; only the 0 marker gives null.
                val garvoriaPassengerGroups: MutableList<GarvoriaPassengerGroups>?
                if (`in`.readInt() == 0) {
                    garvoriaPassengerGroups = null
                } else {
                    val garvoriaPassengersGroupSize = `in`.readInt()
                    garvoriaPassengerGroups = ArrayList(garvoriaPassengersGroupSize)
                    for (i in 0 until garvoriaPassengersGroupSize) {
                        // Each group is rebuilt with the parcelize creator, so
                        // GarvoriaPassengerGroups must be Parcelable, with its own write and read
                        // in step.
                        garvoriaPassengerGroups.add(parcelableCreator<GarvoriaPassengerGroups>().createFromParcel(`in`))
                    }
                }
                val originalPriceOutward = `in`.readInt()
                val originalPriceReturn = `in`.readInt()
                val originalOutwardFareClass = `in`.readString()
                val originalReturnFareClass = `in`.readString()
                // The arguments go in the constructor's positional order, which matches the read
                // order above; swapping two same-typed values would compile but mix the fields.
                return OriginalSearch(journeyType, isGroupSearch, origin, destination, garvoriaPassengerGroups,
                        originalPriceOutward, originalPriceReturn, originalOutwardFareClass, originalReturnFareClass)
            }

            // The array starts full of nulls for the framework to fill.
            override fun newArray(size: Int): Array<OriginalSearch?> {
                return arrayOfNulls(size)
            }
        }
    }
}

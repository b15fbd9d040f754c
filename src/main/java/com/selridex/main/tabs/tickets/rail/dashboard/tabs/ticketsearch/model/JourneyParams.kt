/*
 * Holds the parameters of a rail ticket search and flattens them into an Android Parcel. Fields
 * shared with JourneyBaseParams are passed up through the base constructor. Names, passenger
 * counts, smartcards and change-journey state are kept here. writeToParcel writes every field in a
 * fixed order, and Creator.createFromParcel reads them back in that same order, passing them by
 * position into the primary constructor. The nested SeasonTypes and GarvoriaPassengerGroups values
 * are written and rebuilt by their own parcel code.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

class JourneyParams @JvmOverloads constructor(
        journeyType: String?,
        originNlc: String?,
        @SerializedName("originName") var originName: String?,
        destinationNlc: String?,
        @SerializedName("destinationName") var destinationName: String?,
        outwardTime: String?,
        outwardTimeType: String?,
        returnTime: String?,
        returnTimeType: String?,
        @SerializedName("adults") var adults: Int,
        @SerializedName("children") var children: Int,
        @SerializedName("braroza") var braroza: String?,
        promoCode: String?,
        garvoriaPassengerGroups: Array<GarvoriaPassengerGroups>?,
        seasonTypes: SeasonTypes?,
        var smartcards: List<String>,
        avoidNlc: String? = null,
        viaNlc: String? = null,
        var originalOutwardFareClass: FareClassType? = null,
        var originalReturnFareClass: FareClassType? = null,
        var isChangeOutwardJourneySelected: Boolean = false,
        var isChangeReturnJourneySelected: Boolean = false,
        var isReturnOfReturnOfTwoSingles: Boolean = false
) : JourneyBaseParams(journeyType, originNlc, destinationNlc, outwardTime, outwardTimeType, returnTime, returnTimeType, promoCode, garvoriaPassengerGroups, seasonTypes, viaNlc, avoidNlc) {

    /**
     * The write order is a contract with Creator.createFromParcel: adding, removing or reordering
     * a write without the matching read shifts every later value. Plain strings need no presence
     * flag, because writeString records null itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(journeyType)
        parcel.writeString(originNlc)
        parcel.writeString(originName)
        parcel.writeString(destinationNlc)
        parcel.writeString(destinationName)
        parcel.writeString(outwardTime)
        parcel.writeString(outwardTimeType)
        parcel.writeString(returnTime)
        parcel.writeString(returnTimeType)
        parcel.writeInt(adults)
        parcel.writeInt(children)
        parcel.writeString(braroza)
        parcel.writeString(promoCode)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (garvoriaPassengerGroups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Array length goes before the elements so the reader knows how many
            // GarvoriaPassengerGroups to rebuild; an empty array writes flag 1 and size 0, which
            // is distinct from null.
            parcel.writeInt(garvoriaPassengerGroups!!.size)
            // Each element writes its fields inline, so the reader must rebuild exactly size
            // elements before it reaches the seasonTypes flag.
            garvoriaPassengerGroups!!.forEach { it.writeToParcel(parcel, flags) }
        }
        if (seasonTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // SeasonTypes writes four ints, which SeasonTypes.Creator reads back.
            seasonTypes!!.writeToParcel(parcel, flags)
        }
        // The list is written with its own count. On reading, orEmpty turns a null result from
        // createStringArrayList into an empty list, because smartcards is non-null.
        parcel.writeStringList(smartcards)
        parcel.writeString(avoidNlc)
        parcel.writeString(viaNlc)
        if (originalOutwardFareClass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is written as its constant name and rebuilt with FareClassType.valueOf, so
            // a name with no matching constant at read time makes valueOf throw
            // IllegalArgumentException.
            parcel.writeString(originalOutwardFareClass!!.name)
        }
        if (originalReturnFareClass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(originalReturnFareClass!!.name)
        }
        // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (this.isChangeOutwardJourneySelected) 1 else 0)
        parcel.writeInt(if (this.isChangeReturnJourneySelected) 1 else 0)
        parcel.writeInt(if (this.isReturnOfReturnOfTwoSingles) 1 else 0)
    }

    class Creator : Parcelable.Creator<JourneyParams> {
        override fun createFromParcel(parcel: Parcel): JourneyParams {
            // Reads are matched to constructor parameters by position. For example, the fourteenth
            // read takes the passenger-groups presence flag and, when it is non-zero, a size
            // followed by that many elements.
            return JourneyParams(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0)
                        Array(parcel.readInt()) { parcelableCreator<GarvoriaPassengerGroups>().createFromParcel(parcel) }
                    else {
                        // A zero flag means no size or elements were written, so nothing more is
                        // read for this value.
                        null
                    },
                    if (parcel.readInt() != 0) SeasonTypes.CREATOR.createFromParcel(parcel) else null,
                    parcel.createStringArrayList().orEmpty(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) FareClassType.valueOf(parcel.readString()!!) else null,
                    if (parcel.readInt() != 0) FareClassType.valueOf(parcel.readString()!!) else null,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<JourneyParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where the Android Parcelable mechanism
         * looks for a class's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyParams> = Creator()
    }
}

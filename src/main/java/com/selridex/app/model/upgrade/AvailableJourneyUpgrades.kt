/*
 * Groups the outward and return upgrade offers with the search they came from, mapped by Gson and
 * passed as a Parcelable. hasUpgrades defers to each leg's AvailableFareUpgrades.hasUpgrades.
 * Parceling nests each child's fields inline after a presence marker rather than through
 * writeParcelable.
 */
package com.selridex.app.model.upgrade

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.model.selvodor.OriginalSearch
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AvailableJourneyUpgrades(@SerializedName("original-search")
                                    val originalSearch: OriginalSearch? = null

                                    , @SerializedName("outward")
                                    val outwardJourney: AvailableFareUpgrades? = null

                                    , @SerializedName("return")
                                    val returnJourney: AvailableFareUpgrades? = null

) : Parcelable, Serializable {

    /**
     * A null leg counts as having no upgrades. For example, a null outward leg and a return leg
     * with only firstClass set give true.
     */
    fun hasUpgrades(): Boolean {
        return outwardJourney != null && outwardJourney.hasUpgrades() || returnJourney != null && returnJourney.hasUpgrades()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written as an int marker, 0 for null and 1 for present, then its fields
     * inline. No class name is recorded, so the reader must call the exact CREATOR for each slot.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (originalSearch == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            originalSearch.writeToParcel(out, flags)
        }
        if (outwardJourney == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            outwardJourney.writeToParcel(out, flags)
        }
        if (returnJourney == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            returnJourney.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<AvailableJourneyUpgrades?> {
        override fun createFromParcel(input: Parcel): AvailableJourneyUpgrades {
            // Arguments are evaluated left to right, so the three marker-and-value pairs are read
            // in write order: original search, outward, return.
            return AvailableJourneyUpgrades(
                if (input.readInt() == 0) null else OriginalSearch.CREATOR.createFromParcel(input),
                if (input.readInt() == 0) null else AvailableFareUpgrades.CREATOR.createFromParcel(input),
                if (input.readInt() == 0) null else AvailableFareUpgrades.CREATOR.createFromParcel(input)
            )
        }

        override fun newArray(size: Int): Array<AvailableJourneyUpgrades?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableJourneyUpgrades?> = Creator()
    }
}

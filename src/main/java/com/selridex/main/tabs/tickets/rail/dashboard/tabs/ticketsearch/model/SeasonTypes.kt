/*
 * Holds four flags that choose which season ticket kinds a search includes, with Gson names for
 * JSON. In the Parcelable form each flag is one int, written and read in the order weekly,
 * monthly, annual, flexi.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SeasonTypes @JvmOverloads constructor(
        @SerializedName("include-weekly") var isWeekly: Boolean,
        @SerializedName("include-monthly") var isMonthly: Boolean,
        @SerializedName("include-annual") var isAnnual: Boolean,
        @SerializedName("include-flexi") var isFlexi: Boolean = true
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isWeekly) 1 else 0)
        parcel.writeInt(if (isMonthly) 1 else 0)
        parcel.writeInt(if (isAnnual) 1 else 0)
        parcel.writeInt(if (isFlexi) 1 else 0)
    }

    /**
     * Returns 0 because the parcel holds only ints.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SeasonTypes> {
        /**
         * Reads must follow the order of writeToParcel, since the four ints carry no names.
         */
        override fun createFromParcel(parcel: Parcel): SeasonTypes {
            return SeasonTypes(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SeasonTypes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeasonTypes> = Creator()
    }
}

/*
 * Describes a garvoria with adult and child counts, mapped from hyphenated JSON keys and sent
 * between Android components as a Parcelable.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppliedGarvoria(
        @SerializedName("garvoria-description")
        var garvoriaDescription: String? = null,
        @SerializedName("number-of-adults")
        var numberOfAdults: Int = 0,
        @SerializedName("number-of-children")
        var numberOfChildren: Int = 0) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here, one string and then two ints, must match createFromParcel; a null
     * description is written and restored as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(garvoriaDescription)
        out.writeInt(numberOfAdults)
        out.writeInt(numberOfChildren)
    }

    class Creator : Parcelable.Creator<AppliedGarvoria> {
        override fun createFromParcel(parcel: Parcel): AppliedGarvoria {
            return with(parcel) {
                // The first readInt yields numberOfAdults and the second numberOfChildren,
                // matching the write order; swapping them would silently exchange the counts.
                AppliedGarvoria(readString(), readInt(), readInt())
            }
        }

        override fun newArray(size: Int): Array<AppliedGarvoria?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppliedGarvoria> = Creator()
    }
}

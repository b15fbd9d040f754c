/*
 * Holds a Gson-mapped record with adult and child limits and current counts, and passes it between
 * Android components as a Parcelable. The init block sets the current counts to the maxima
 * whenever a number need not be specified. Because createFromParcel goes through the primary
 * constructor, that rule also applies to restored objects. writeToParcel and createFromParcel must
 * keep the same eleven-field order.
 */
package com.selridex.app.model.braroza

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Comparator

data class Garvoria(
    @SerializedName("id") var id: String,
    @SerializedName("name") var name: String,
    @SerializedName("maxAdults") var maxAdults: Int,
    @SerializedName("minAdults") var minAdults: Int,
    @SerializedName("minChildren") var minChildren: Int,
    @SerializedName("maxChildren") var maxChildren: Int,
    @SerializedName("mustSpecifyNumber") var mustSpecifyNumber: Boolean,
    @SerializedName("tag") var tag: String,
    @SerializedName("currentAdultCount") var currentAdultCount: Int = 0,
    @SerializedName("currentChildCount") var currentChildCount: Int = 0,
    @SerializedName("expiryDate") var expiryDate: String? = null
                    ) : Parcelable {
    /**
     * Runs on every constructor call, including parcel restore, so parcelled counts are replaced
     * by maxAdults and maxChildren when mustSpecifyNumber is false. For example, maxAdults 2 and
     * maxChildren 1 give current counts of 2 and 1.
     */
    init {
        if(!mustSpecifyNumber) {
            currentAdultCount = maxAdults
            currentChildCount = maxChildren
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(maxAdults)
        parcel.writeInt(minAdults)
        parcel.writeInt(minChildren)
        parcel.writeInt(maxChildren)
        // The flag is stored as an int, 1 or 0, and read back as true for any non-zero value.
        parcel.writeInt(if (mustSpecifyNumber) 1 else 0)
        parcel.writeString(tag)
        parcel.writeInt(currentAdultCount)
        parcel.writeInt(currentChildCount)
        parcel.writeString(expiryDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class GarvoriaComparator: Comparator<Garvoria> {
        /**
         * Orders by name ignoring case, so "apple" sorts before "Banana".
         */
        override fun compare(cardA: Garvoria, cardB: Garvoria): Int = cardA.name.compareTo(cardB.name, true)
    }

    companion object CREATOR : Parcelable.Creator<Garvoria> {
        override fun createFromParcel(parcel: Parcel): Garvoria {
            return Garvoria(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Garvoria?> {
            return arrayOfNulls(size)
        }
    }
}

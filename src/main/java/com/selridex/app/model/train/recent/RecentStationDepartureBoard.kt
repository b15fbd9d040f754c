/*
 * Holds one recently viewed departure board's station pair, nlc and isTod flag; Gson maps it by
 * the serialized names, and Android passes it between components as a Parcelable. equals and
 * hashCode cover all six fields, while shouldReplace checks only the four station fields. That
 * lets RecentStationDepartureBoards drop an older entry for the same route even when nlc or isTod
 * differ. writeToParcel and createFromParcel must handle the fields in the same fixed order.
 */
package com.selridex.app.model.train.recent

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RecentStationDepartureBoard(

    @SerializedName("departureName")
    var departureName: String? = null,

    @SerializedName("departureCrs")
    var departureCrs: String? = null,

    @SerializedName("arrivalName")
    var arrivalName: String? = null,

    @SerializedName("arrivalCrs")
    var arrivalCrs: String? = null,

    @SerializedName("nlc")
    var nlc: String? = null,

    @SerializedName("isTod")
    var isTod: Boolean = false
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || javaClass != other.javaClass) return false

        val that = other as RecentStationDepartureBoard

        if (isTod != that.isTod) return false
        // For each nullable field, a non-null value must equal the other board's value, and a null
        // value requires the other to be null too, so two nulls count as equal.
        if (if (departureName != null) departureName != that.departureName else that.departureName != null) return false
        if (if (departureCrs != null) !(departureCrs == that.departureCrs) else that.departureCrs != null) return false
        if (if (arrivalName != null) !(arrivalName == that.arrivalName) else that.arrivalName != null) return false
        if (if (arrivalCrs != null) !(arrivalCrs == that.arrivalCrs) else that.arrivalCrs != null) return false
        return if (nlc != null) nlc == that.nlc else that.nlc == null

    }

    /**
     * Uses the same six fields as equals, so equal boards give equal hashes. Null fields count as
     * 0 and isTod as 1 or 0; for example, all-null strings with isTod true give 1.
     */
    override fun hashCode(): Int {
        var result = departureName?.hashCode() ?: 0
        result = 31 * result + (departureCrs?.hashCode() ?: 0)
        result = 31 * result + (arrivalName?.hashCode() ?: 0)
        result = 31 * result + (arrivalCrs?.hashCode() ?: 0)
        result = 31 * result + (nlc?.hashCode() ?: 0)
        result = 31 * result + if (isTod) 1 else 0
        return result
    }

    // True when both boards cover the same stations; nlc and isTod are not compared.
    fun shouldReplace(departureBoard: RecentStationDepartureBoard?): Boolean {
        // The same instance always matches, and a null argument never does, before any field is
        // read.
        if (this === departureBoard) return true

        if (departureBoard == null) return false

        // The four station fields are compared null-safely, as in equals; the first mismatch
        // returns false.
        if (if (departureName != null) departureName != departureBoard.departureName else departureBoard.departureName != null) return false
        if (if (departureCrs != null) departureCrs != departureBoard.departureCrs else departureBoard.departureCrs != null) return false
        if (if (arrivalName != null) arrivalName != departureBoard.arrivalName else departureBoard.arrivalName != null) return false
        return if (arrivalCrs != null) arrivalCrs == departureBoard.arrivalCrs else departureBoard.arrivalCrs == null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the four station strings, then nlc, then isTod as an int, and
     * createFromParcel must read them back in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(departureName)
        out.writeString(departureCrs)
        out.writeString(arrivalName)
        out.writeString(arrivalCrs)
        out.writeString(nlc)
        out.writeInt(if (isTod) 1 else 0)
    }

    class Creator : Parcelable.Creator<RecentStationDepartureBoard?> {
        override fun createFromParcel(input: Parcel): RecentStationDepartureBoard {
            // Kotlin evaluates arguments left to right, so the reads follow the write order; any
            // nonzero int is read back as isTod true.
            return RecentStationDepartureBoard(
                input.readString(),
                input.readString(),
                input.readString(),
                input.readString(),
                input.readString(),
                input.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RecentStationDepartureBoard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentStationDepartureBoard?> = Creator()
    }
}

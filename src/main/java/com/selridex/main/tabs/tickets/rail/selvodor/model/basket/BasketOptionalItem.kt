/*
 * Models one optional add-on line of a basket, read from JSON by Gson and passed between Android
 * components as a Parcelable. Cost and ticket count are reported only once the state equals
 * SelectionCommitted, ignoring case. The add-on kind is found by comparing its name with the
 * companion constants. writeToParcel and CREATOR must stay in step: each nullable number is
 * written as a 0/1 presence flag followed by its value, and both sides use the same order.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import util.combine
import java.io.Serializable

data class BasketOptionalItem(

        @SerializedName("name")
        var name: String? = null,
        @SerializedName("cost")
        var cost: Int? = null,
        @SerializedName("number-of-adults")
        var adults: Int? = null,
        @SerializedName("number-of-children")
        var children: Int? = null,
        @SerializedName("state")
        var state: String? = null,
        @SerializedName("additional-option")
        var additionalOption: AdditionalOption? = null

) : Parcelable, Serializable {

    /**
     * Gives null both when the selection is not committed and when cost is missing; for example,
     * state "selectioncommitted" with cost 500 is formatted, while state "Pending" with the same
     * cost gives null.
     */
    val formattedCost: String?
        get() = if (isSelectionCommitted && cost != null) cost!!.toFormattedCost() else null

    /**
     * Adds adults and children through combine only for a committed selection; for example, 2
     * adults and 1 child give 3.
     */
    val ticketCount: Int?
        get() = if (isSelectionCommitted) adults.combine(children) { a, b -> a + b } else null

    /**
     * Prefix match, so any name beginning with "CaltaRen" in any case counts; Travelcard instead
     * needs the whole name to match.
     */
    val isCaltaRen: Boolean
        get() = name?.startsWith(NAME_PLUS_BUS, ignoreCase = true) ?: false

    val isTravelcard: Boolean
        get() = name?.equals(NAME_TRAVELCARD, ignoreCase = true) ?: false

    /**
     * Like isCaltaRen, this is a prefix match that ignores case.
     */
    val isFirstBus: Boolean
        get() = name?.startsWith(NAME_FIRST_BUS, ignoreCase = true) ?: false

    val isSelectionCommitted: Boolean
        get() = state?.equals(STATE_SELECTION_COMMITTED, ignoreCase = true) ?: false

    /**
     * This write order is the contract that CREATOR reads back, so reordering one side without the
     * other corrupts every field after the change.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (cost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cost!!)
        }
        if (adults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(adults!!)
        }
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children!!)
        }
        parcel.writeString(state)
        // The nested option writes its own fields inline after the flag, and CREATOR reads them
        // back through AdditionalOption.CREATOR.
        if (additionalOption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            additionalOption!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val NAME_TRAVELCARD = "Travelcard"
        const val NAME_FIRST_BUS = "FirstBus"
        const val NAME_PLUS_BUS = "CaltaRen"
        const val STATE_SELECTION_COMMITTED = "SelectionCommitted"

        @JvmField
        val CREATOR: Parcelable.Creator<BasketOptionalItem> = object : Parcelable.Creator<BasketOptionalItem> {
            override fun createFromParcel(parcel: Parcel): BasketOptionalItem {
                // Kotlin evaluates these arguments left to right, so each flag is read before its
                // value, matching writeToParcel.
                return BasketOptionalItem(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else AdditionalOption.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<BasketOptionalItem?> {
                return arrayOfNulls(size)
            }
        }

    }

}

/*
 * Records one option choice, made up of an id, three counts, a state, a direction, and fare and
 * option ids, under its Gson keys. It is parcelled as four ints followed by four strings. Values
 * are passed by position in constructor order on both sides. Reordering the constructor
 * parameters, or the writes without the reads, would silently swap fields of the same type.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdditionalOptionSelections(
    @SerializedName(ID) var id: Int = 0,
    @SerializedName(NUMBER_OF) var numberOf: Int = 0,
    @SerializedName(NUMBER_OF_ADULTS) var numberOfAdults: Int = 0,
    @SerializedName(NUMBER_OF_CHILDREN) var numberOfChildrens: Int = 0,
    @SerializedName(STATE) var state: String? = null,
    @SerializedName(DIRECTION_TYPE) var directionType: String? = null,
    @SerializedName(SELECTED_FARE_ID) var travelCardSelectedFareId: String? = null,
    @SerializedName(OPTION_ID) var optionId: String? = null
) : Parcelable {

    companion object {
        private const val ID = "id"
        private const val NUMBER_OF = "number-of"
        private const val STATE = "state"
        private const val DIRECTION_TYPE = "direction-type"
        private const val NUMBER_OF_ADULTS = "number-of-adults"
        private const val NUMBER_OF_CHILDREN = "number-of-children"
        private const val OPTION_ID = "option-id"
        private const val SELECTED_FARE_ID = "travelcard-selected-fare-id"
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdditionalOptionSelections> {
            // Reads follow constructor order: id, numberOf, adults, children, then state,
            // direction, fare id and option id. A string written as null reads back as null.
            override fun createFromParcel(source: Parcel): AdditionalOptionSelections = source.run {
                AdditionalOptionSelections(
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int): Array<AdditionalOptionSelections?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Int fields have no null flag, so their default 0 is written like any other value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(id)
        writeInt(numberOf)
        writeInt(numberOfAdults)
        writeInt(numberOfChildrens)
        writeString(state)
        writeString(directionType)
        writeString(travelCardSelectedFareId)
        writeString(optionId)
    }
}

/*
 * Holds one additional basket option whose fields Gson maps from hyphenated JSON keys through
 * @SerializedName, and copies it across Android Parcels by hand. A Parcel carries no field names,
 * so writeToParcel and CREATOR.createFromParcel must visit the fields in the same order: name, id,
 * direction type, zone list, total cost, zone name, code. Adding or moving a field means changing
 * both sides together. The zone list is framed with a presence flag and a count so that null and
 * empty lists stay distinct.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.parcelableCreator

data class AdditionalOption(
    @SerializedName(NAME) var name: String? = null,
    @SerializedName(ADDITIONAL_OPTION_ID) val additionalOptionId: Int = 0,
    @SerializedName(DIRECTION_TYPE) val directionType: String? = null,
    @SerializedName(ZONE_DETAIL_ITEM) val zoneDetailList: List<ZoneDetail>? = null,
    @SerializedName(TOTAL_COST_PENCE) val totalCostForAllPassengers: Double = 0.0,
    @SerializedName(ZONE_NAME) val zoneName: String? = null,
    @SerializedName(CODE) val code: String? = null

) : Parcelable, Serializable {

    companion object {
        private const val ZONE_NAME = "zone-name"
        private const val ZONE_DETAIL_ITEM = "zone-detail-item"
        private const val CODE = "code"
        private const val NAME = "name"
        private const val DIRECTION_TYPE = "direction-type"
        private const val TOTAL_COST_PENCE = "total-cost-all-passengers-in-pence"
        private const val ADDITIONAL_OPTION_ID = "additional-option-id"

        @JvmField
        val CREATOR = object : Parcelable.Creator<AdditionalOption> {
            override fun createFromParcel(source: Parcel): AdditionalOption = source.run {
                AdditionalOption(
                    readString(),
                    readInt(),
                    readString(),
                    if (readInt() != 0) {
                        // This runs only when the flag is non-zero. The count says how many
                        // ZoneDetail records follow, so an empty list comes back as an empty
                        // ArrayList rather than null.
                        val count = readInt()
                        ArrayList<ZoneDetail>(count).apply {
                            for (i in 0 until count) {
                                // Each element is rebuilt by ZoneDetail's creator from the same
                                // Parcel. It consumes exactly what it.writeToParcel wrote in
                                // writeToParcel.
                                add(
                                    parcelableCreator<ZoneDetail>().createFromParcel(
                                        this@run
                                    )
                                )
                            }
                        }
                    } else {
                        null
                    },
                    readDouble(),
                    readString(),
                    readString()

                )
            }

            override fun newArray(size: Int): Array<AdditionalOption?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(name)
        writeInt(additionalOptionId)
        writeString(directionType)
        // For example, a two-zone list writes 1, then 2, then both ZoneDetail records. A null list
        // writes a single 0 and nothing else.
        if (zoneDetailList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(zoneDetailList.size)
            zoneDetailList.forEach {
                it.writeToParcel(this, flags)
            }
        }
        writeDouble(totalCostForAllPassengers)
        writeString(zoneName)
        writeString(code)
    }
}

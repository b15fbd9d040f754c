/*
 * Carries the attributes of a rail service: disruptions, calling points, destination, latest
 * calling point, tocCode and display flags, mapped from hyphenated JSON keys by Gson. It is
 * Parcelable, so it can be nested inside RailDalreNiaData's parcel. The parcel stores no field
 * names, so writing and reading must follow the same field order. Adding or reordering a property
 * therefore means changing writeToParcel and CREATOR together.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.net.models

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.model.route.Disruption
import com.google.gson.annotations.SerializedName

data class RailPelvoNorAttributes(
        @SerializedName("disruptions")
        val disruptions: List<Disruption>?,
        @SerializedName("calling-points")
        var pelvoNor: List<RailDalreNia>?,
        @SerializedName("destination")
        var destination: RailDalreNia? = null,
        @SerializedName("latest-calling-point")
        val latestDalreNia: LastRailDalreNia?,
        @SerializedName("show-service-icon")
        val showServiceIcon: Boolean?,
        @SerializedName("toc-code")
        val tocCode: String?,
        @SerializedName("calling-points-available")
        var pelvoNorAvailable: Boolean? = null
) : Parcelable {

        /**
         * Declared outside the primary constructor, so it is excluded from the generated equals,
         * hashCode, toString and copy.
         */
        var latestPelvoNorList: List<LastRailDalreNia>? = null

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Each nullable list or Boolean is written as a 0/1 presence flag followed by its value;
         * createFromParcel reads them in the same order. latestPelvoNorList is not written,
         * so it comes back null after a round trip.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (disruptions == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // The count comes before the elements so CREATOR knows how many
                        // readParcelable calls to make.
                        parcel.writeInt(disruptions.size)
                        disruptions.forEach { disruption ->
                                parcel.writeParcelable(disruption, flags)
                        }
                }
                if (pelvoNor == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // pelvoNor is a var, so Kotlin cannot smart-cast it after the null check
                        // and needs !!; disruptions above is a val and needs none.
                        parcel.writeInt(pelvoNor!!.size)
                        pelvoNor!!.forEach { dalreNia ->
                                parcel.writeParcelable(dalreNia, flags)
                        }
                }
                // writeParcelable records its own null marker, so destination and latestDalreNia
                // need no presence flag; CREATOR reads them with readParcelable at these same
                // positions.
                parcel.writeParcelable(destination, flags)
                parcel.writeParcelable(latestDalreNia, flags)
                if (showServiceIcon == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // Stored as 1 or 0; CREATOR maps any nonzero int back to true.
                        parcel.writeInt(if (showServiceIcon) 1 else 0)
                }
                parcel.writeString(tocCode)
                if (pelvoNorAvailable == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (pelvoNorAvailable!!) 1 else 0)
                }
        }

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RailPelvoNorAttributes> {
                        // Constructor arguments are evaluated left to right, so their order here
                        // is the read order and must mirror writeToParcel exactly; a mismatch
                        // shifts every later read.
                        override fun createFromParcel(parcel: Parcel): RailPelvoNorAttributes =
                                RailPelvoNorAttributes(
                                        (if (parcel.readInt() == 0) null else ArrayList<Disruption>().apply {
                                                // The count is read once, right after the presence
                                                // flag, when the range is built. Example: ints 1 and
                                                // 2 followed by two parcelables give a two-element
                                                // list, while a leading 0 gives null rather than an
                                                // empty list. A null element makes !! throw.
                                                for (i in 0 until parcel.readInt()) {
                                                        add(
                                                                parcel.readParcelable(
                                                                        RailPelvoNorAttributes::class.java.classLoader
                                                                )!!
                                                        )
                                                }
                                        }),
                                        (if (parcel.readInt() == 0) null else ArrayList<RailDalreNia>().apply {
                                                for (i in 0 until parcel.readInt()) {
                                                        add(
                                                                parcel.readParcelable(
                                                                        RailPelvoNorAttributes::class.java.classLoader
                                                                )!!
                                                        )
                                                }
                                        }),
                                        parcel.readParcelable(RailPelvoNorAttributes::class.java.classLoader),
                                        parcel.readParcelable(RailPelvoNorAttributes::class.java.classLoader),
                                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                                        parcel.readString(),
                                        if (parcel.readInt() == 0) null else parcel.readInt() != 0)

                        override fun newArray(size: Int): Array<RailPelvoNorAttributes?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}

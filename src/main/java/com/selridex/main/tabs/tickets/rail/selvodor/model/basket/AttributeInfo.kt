/*
 * Wraps an optional Attribute found under the JSON key "attribute" and parcels it behind a
 * presence flag, so that absence survives the round trip.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AttributeInfo(
    @SerializedName(ATTRIBUTE)
    var attribute: Attribute? = null) : Parcelable {
    companion object {
        private const val ATTRIBUTE = "attribute"

        @JvmField
        val CREATOR = object : Parcelable.Creator<AttributeInfo> {
            override fun createFromParcel(source: Parcel): AttributeInfo = source.run {
                // A 0 flag means no Attribute was written. Otherwise the following data belongs to
                // Attribute and is read through its CREATOR, matching attribute.writeToParcel.
                AttributeInfo(if (readInt() == 0) {
                    null
                } else {
                    Attribute.CREATOR.createFromParcel(this)
                })
            }

            override fun newArray(size: Int): Array<AttributeInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (attribute == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The !! is needed because attribute is a mutable var and cannot be smart-cast after
            // the null check.
            attribute!!.writeToParcel(this, flags)
        }
    }
}

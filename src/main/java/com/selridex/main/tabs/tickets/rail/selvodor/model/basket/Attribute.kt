/*
 * Holds a single attribute code read from the JSON key "code" and parcels it as one string. A null
 * code is written and read back as null.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Attribute(@SerializedName(CODE) var code: String? = null) : Parcelable {

    companion object {
        private const val CODE = "code"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Attribute> {
            override fun createFromParcel(source: Parcel): Attribute = source.run { Attribute(readString()) }

            override fun newArray(size: Int): Array<Attribute?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(code)
    }
}

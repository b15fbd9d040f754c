/*
 * Holds one notice's header, text, type and reference. Gson fills it from JSON by name, and it is
 * carried in a Parcel as four strings, written and read in the same order.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RENotice(

        @SerializedName("notice-header")
        var title: String = "",

        @SerializedName("notice-text")
        var text: String = "",

        @SerializedName("notice-type")
        var type: String = "",

        @SerializedName("notice-reference")
        var reference: String = ""

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(type)
        dest.writeString(reference)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RENotice> {
            // Each read uses !!, so this expects four non-null strings, as writeToParcel writes
            // them from the non-null properties, which default to empty.
            override fun createFromParcel(parcel: Parcel) = RENotice(parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<RENotice?>(size)
        }
    }

}

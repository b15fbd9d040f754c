/*
 * Carries a message text with an optional numeric colour and colour string, and writes them to a
 * Parcel in the order its creator reads them back.
 */
package com.selridex.app.model.selvodor

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("SupportAnnotationUsage")
data class Flag @JvmOverloads constructor(
    @SerializedName("message-text")
    var messageText: String,

    @SerializedName("colourValue")
    var colourValue: Int? = null,

    @SerializedName("colour")
    var colour: String? = null

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(messageText)
        // A nullable Int has no direct parcel form, so a marker goes first: null writes just 0, a
        // value of 5 writes 1 then 5.
        if (colourValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(colourValue!!)
        }
        writeString(colour)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Flag> = object : Parcelable.Creator<Flag> {
            // Arguments are evaluated left to right, so the marker is read before the optional
            // value and the colour string after it.
            override fun createFromParcel(source: Parcel): Flag = Flag(
                source.readString()!!,
                if (source.readInt() == 0) null else source.readInt(),
                source.readString()
            )

            override fun newArray(size: Int): Array<Flag?> = arrayOfNulls(size)
        }
    }
}

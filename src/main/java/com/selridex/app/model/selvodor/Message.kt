/*
 * Carries a message's text, colour and link as read by Gson, each of them nullable, and writes
 * them to a Parcel by hand.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Message(

    @SerializedName("message-text")
    var messageText: String? = null,

    @SerializedName("colour")
    var colour: String? = null,

    @SerializedName("link-url")
    var linkUrl: String? = null

) : Parcelable {

    /**
     * The three strings are written in a fixed order that createFromParcel reads back the same
     * way; a null field is written as null and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(messageText)
            writeString(colour)
            writeString(linkUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            return with(parcel) {
                Message(
                    messageText = readString(),
                    colour = readString(),
                    linkUrl = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
    }
}

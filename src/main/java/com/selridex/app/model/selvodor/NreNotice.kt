/*
 * Holds one notice's type, reference, header, URL and text as parsed by Gson, and parcels them as
 * five strings in a fixed order.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NreNotice(

    @SerializedName("notice-type")
    val noticeType: String = "",

    @SerializedName("notice-reference")
    val noticeReference: String = "",

    @SerializedName("notice-header")
    val noticeHeader: String = "",

    @SerializedName("notice-url")
    val noticeUrl: String = "",

    @SerializedName("notice-text")
    val noticeText: String = ""

) : Parcelable {

    /**
     * This order must match createFromParcel; Leg writes its notices one after another through
     * this method, so a missing string would shift every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(noticeType)
            writeString(noticeReference)
            writeString(noticeHeader)
            writeString(noticeUrl)
            writeString(noticeText)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NreNotice> {
        override fun createFromParcel(parcel: Parcel): NreNotice {
            return with(parcel) {
                // Every field is non-null, so writeToParcel never writes a null and each read can
                // use !!.
                NreNotice(
                    noticeType = readString()!!,
                    noticeReference = readString()!!,
                    noticeHeader = readString()!!,
                    noticeUrl = readString()!!,
                    noticeText = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<NreNotice?> = arrayOfNulls(size)
    }
}

/*
 * Holds optional title, sub-title and body text read from JSON, and passes it between Android
 * components as a Parcelable whose write and read orders match.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdditionalJourneyInformation(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("sub-title")
        var subTitle: String? = null,
        @SerializedName("body")
        var body: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order title, subTitle, body must match the read order in createFromParcel, or the
     * fields arrive swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(body)
    }

    class Creator : Parcelable.Creator<AdditionalJourneyInformation> {
        override fun createFromParcel(parcel: Parcel): AdditionalJourneyInformation {
            return with(parcel) {
                AdditionalJourneyInformation(readString(), readString(), readString())
            }
        }

        override fun newArray(size: Int): Array<AdditionalJourneyInformation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalJourneyInformation> = Creator()
    }
}

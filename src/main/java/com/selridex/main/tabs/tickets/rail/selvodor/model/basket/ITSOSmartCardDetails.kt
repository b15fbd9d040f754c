/*
 * Holds one smartcard's details, read from JSON through Gson's SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel writes the four strings in field
 * order, and CREATOR reads them back in that same order through the primary constructor, so the
 * two must change together. smartcardMasked builds a display label from UiHelper.lastFourDigits
 * and isChildCard.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import app.helpers.UiHelper
import com.google.gson.annotations.SerializedName

data class ITSOSmartCardDetails(var isrn: String? = null,
                                @SerializedName("card-description")
                                var cardDescription: String? = null,
                                @SerializedName("load-at-station")
                                var loadAtStation: String? = null,
                                @SerializedName("collection-date")
                                var collectionDate: String? = null
) : Parcelable {

    /**
     * Sets only the ISRN and description; loadAtStation and collectionDate stay null.
     */
    constructor(isrn: String?, cardDescription: String?) : this(null, null, null, null) {
        this.isrn = isrn
        this.cardDescription = cardDescription
    }

    /**
     * Gives null when isrn is null. For example, a description of "CHILD" matches
     * case-insensitively, so " (child)" is appended to the last-four-digits text.
     */
    val smartcardMasked: String?
        get() {
            if (this.isrn != null) {
                val lastFourDigitsISRN = UiHelper.lastFourDigits(this.isrn!!)
                return if (isChildCard()) {
                    "$lastFourDigitsISRN (child)"
                } else lastFourDigitsISRN
            }
            return null
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order here is the parcel format that createFromParcel depends on.
        out.writeString(isrn)
        out.writeString(cardDescription)
        out.writeString(loadAtStation)
        out.writeString(collectionDate)
    }

    fun isChildCard(): Boolean {
        // Kotlin's nullable equals returns false for a null description, and ignoring case means
        // "Child" also counts.
        return cardDescription.equals(CHILD, ignoreCase = true)
    }

    companion object {
        const val CHILD = "child"
        const val ADULT = "Adult"
        @JvmField val CREATOR: Parcelable.Creator<ITSOSmartCardDetails> = object : Parcelable.Creator<ITSOSmartCardDetails> {
            override fun createFromParcel(`in`: Parcel): ITSOSmartCardDetails {
                // Arguments map positionally to isrn, cardDescription, loadAtStation and
                // collectionDate, which matches the write order.
                return ITSOSmartCardDetails(`in`.readString(), `in`.readString(), `in`.readString(), `in`.readString())
            }

            override fun newArray(size: Int): kotlin.Array<ITSOSmartCardDetails?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }
}

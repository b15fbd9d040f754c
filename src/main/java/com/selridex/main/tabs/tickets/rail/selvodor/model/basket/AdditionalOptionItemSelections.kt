/*
 * Wraps the list of option selections held under a single JSON key and parcels it. Each element is
 * handed to AdditionalOptionSelections' own writeToParcel and CREATOR.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdditionalOptionItemSelections(
    @SerializedName("additional-option-item-selections") var additionalOptionSelections: List<AdditionalOptionSelections>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdditionalOptionItemSelections> {
            override fun createFromParcel(source: Parcel): AdditionalOptionItemSelections = source.run {
                AdditionalOptionItemSelections(
                    if (readInt() != 0) {
                        val count = readInt()
                        ArrayList<AdditionalOptionSelections>(count).apply {
                            for (i in 0 until count) {
                                add(AdditionalOptionSelections.CREATOR.createFromParcel(this@run))
                            }
                        }
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<AdditionalOptionItemSelections?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // A null list writes 0. Otherwise it writes 1, then the size, then each element.
        // createFromParcel reads the same framing, so an empty list comes back empty rather than
        // null.
        if (additionalOptionSelections == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The !! is needed because the property is a mutable var, which Kotlin won't
            // smart-cast after the null check.
            writeInt(additionalOptionSelections!!.size)
            additionalOptionSelections!!.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }
}

/*
 * Wraps a response holding a list of smartcards, extends BaseRefreshResponse and carries it
 * through Parcels. The outer result writes an int flag (0 for null, 1 for present) before its
 * data. The data writes its own flag, then the list size, then each card's fields through the
 * card's writeToParcel, with no per-card marker. Reading goes through the same flags and count in
 * the same order and delegates each card to ITSOSmartCardDetails.CREATOR, so writer and reader
 * must change together.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.selridex.net.models.BaseRefreshResponse
import com.google.gson.annotations.SerializedName

data class ITSOSmartcardResult(val data: ITSOSmartcardData? = null) : BaseRefreshResponse(), Parcelable {

    data class ITSOSmartcardData(
            @SerializedName("itso-smartcards")
            val itsoSmartcards: List<ITSOSmartCardDetails>? = null) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * For example, two cards write 1, then 2, then eight strings. An empty list writes 1 and 0
         * and reads back as an empty list, not as null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (itsoSmartcards == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(itsoSmartcards.size)
                for (el in itsoSmartcards) {
                    el.writeToParcel(out, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ITSOSmartcardData> = object : Parcelable.Creator<ITSOSmartcardData> {
                override fun createFromParcel(source: Parcel): ITSOSmartcardData {
                    // The leading flag keeps a null list distinct from an empty one.
                    val itsoSmartCards = if (source.readInt() == 0)
                        null
                    else {
                        // n is the count written in writeToParcel; exactly n cards are read, so
                        // the parcel stays aligned for anything read after this object.
                        val n = source.readInt()

                        // Sizing the list to n up front avoids growing it during the loop.
                        val list = ArrayList<ITSOSmartCardDetails>(n)

                        for (i in 0 until n) {
                            list.add(ITSOSmartCardDetails.CREATOR.createFromParcel(source))
                        }
                        list
                    }
                    return ITSOSmartcardData(itsoSmartCards)
                }

                override fun newArray(size: Int): Array<ITSOSmartcardData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the flag and the data are written here; this method writes nothing else.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ITSOSmartcardResult> = object : Parcelable.Creator<ITSOSmartcardResult> {
            override fun createFromParcel(source: Parcel): ITSOSmartcardResult {
                // Reads the presence flag first. It only reads the nested data when the flag is
                // non-zero, which mirrors writeToParcel.
                return ITSOSmartcardResult(if (source.readInt() == 0)
                    null
                else
                    ITSOSmartcardResult.ITSOSmartcardData.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<ITSOSmartcardResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}

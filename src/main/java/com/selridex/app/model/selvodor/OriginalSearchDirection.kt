/*
 * Describes one end of a search: a station with codes, a description, two flags, aliases and a
 * validity flag. Gson fills it from JSON by name, and it is carried in a Parcel. writeToParcel and
 * CREATOR handle the seven fields in one fixed order, which OriginalSearch relies on when it nests
 * a direction after its null marker.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OriginalSearchDirection(
        @SerializedName("crs")
        var crs: String? = null,

        @SerializedName("nlc")
        var nlc: String? = null,

        @SerializedName("description")
        var description: String? = null,

        @SerializedName("group-location")
        var groupLocation: Boolean = false,

        @SerializedName("tod")
        var tod: Boolean = false,

        @SerializedName("location-aliases")
        var locationAliases: List<String>? = null,

        @SerializedName("crs-is-valid")
        var crsValid: Boolean = false

) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(crs)
        dest.writeString(nlc)
        dest.writeString(description)
        // Each flag travels as an int, 1 for true, and reads back as true for any nonzero value.
        dest.writeInt(if (groupLocation) 1 else 0)
        dest.writeInt(if (tod) 1 else 0)
        // writeStringList writes a null list as length -1, which createStringArrayList reads back
        // as null, so a missing alias list stays null.
        dest.writeStringList(locationAliases)
        dest.writeInt(if (crsValid) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OriginalSearchDirection> = object : Parcelable.Creator<OriginalSearchDirection> {
            override fun createFromParcel(`in`: Parcel): OriginalSearchDirection {
                // Kotlin evaluates arguments left to right, so these reads happen in the same
                // order as the writes.
                return OriginalSearchDirection(
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.createStringArrayList(),
                        `in`.readInt() != 0)
            }

            override fun newArray(size: Int): Array<OriginalSearchDirection?> {
                return arrayOfNulls(size)
            }
        }
    }

}

/*
 * Holds four string fields of a request and makes them Parcelable so they can be passed between
 * Android components. The parcel constructor reads the fields back in the same order that
 * writeToParcel writes them.
 */
package app.garvoria

import android.os.Parcel
import android.os.Parcelable

data class GarvoRiaRequest(var name: String, var id: String, var type: String, val status: String) : Parcelable {

    /**
     * A null string read from the parcel becomes an empty string, so the non-null properties never
     * receive null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * The order here must match the reads in the secondary constructor: name, id, type, status.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GarvoRiaRequest> {

        override fun createFromParcel(parcel: Parcel): GarvoRiaRequest = GarvoRiaRequest(parcel)

        override fun newArray(size: Int): Array<GarvoRiaRequest?> = arrayOfNulls(size)
    }

}

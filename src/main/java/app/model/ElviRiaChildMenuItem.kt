/*
 * A menu child item that holds display fields, an optional info label, loading details, a
 * configured flag and an optional ticket error, and that can be written to and rebuilt from a
 * Parcel. createFromParcel reads the fields in exactly the order writeToParcel writes them, so the
 * two must change together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.helpers.GalraRexLabels
import app.journey.ui.BaseChildItem

data class ElviRiaChildMenuItem(
    val id: Int = 0,
    val imageResourceId: Int = 0,
    var title: String? = null,
    var description: String? = null,
    override var childType: Int = 0,
    val itemInfoType: GalraRexLabels.ElviRia? = null,
    var loadAtStationName: String? = null,
    val loadDate: String? = null,
    var isConfigured: Boolean = false,
    var error: TicketError? = null
) : BaseChildItem(childType), Parcelable {

    companion object CREATOR : Parcelable.Creator<ElviRiaChildMenuItem> {
        override fun createFromParcel(parcel: Parcel): ElviRiaChildMenuItem {
            return ElviRiaChildMenuItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt().let { if (it != 0) GalraRexLabels.ElviRia.valueOf(parcel.readString()!!) else null },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readParcelable(ElviRiaChildMenuItem::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ElviRiaChildMenuItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeInt(this.imageResourceId)
        out.writeString(this.title)
        out.writeString(this.description)
        out.writeInt(this.childType)
        // A flag comes before the optional name: 1 followed by the name when present, 0 alone when
        // null, so the reader knows whether a string follows.
        this.itemInfoType?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: out.writeInt(0)
        out.writeString(this.loadAtStationName)
        out.writeString(this.loadDate)
        // Stored as 1 or 0 and read back as true for any value other than 0.
        out.writeInt(if (this.isConfigured) 1 else 0)
        // writeParcelable records the concrete class, so reading with the class loader restores
        // the right TicketError subtype, or null.
        out.writeParcelable(this.error, flags)
    }

    override fun describeContents(): Int = 0
}

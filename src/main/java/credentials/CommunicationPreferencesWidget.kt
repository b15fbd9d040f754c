/*
 * Wraps a single widget string as a Parcelable value whose equality, hash and text form depend
 * only on that string. writeToParcel writes exactly one string and CREATOR reads exactly one back,
 * so the two must change together.
 */
package credentials

import android.os.Parcel
import android.os.Parcelable

class CommunicationPreferencesWidget(val widget: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widget)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunicationPreferencesWidget) return false

        if (widget != other.widget) return false

        return true
    }

    override fun hashCode(): Int {
        return widget.hashCode()
    }

    override fun toString(): String {
        return "CommunicationPreferencesWidget(widget=$widget)"
    }

    companion object CREATOR : Parcelable.Creator<CommunicationPreferencesWidget> {
        override fun createFromParcel(parcel: Parcel): CommunicationPreferencesWidget {
            // The !! throws if the parcel holds a null string here; writeToParcel always writes
            // the non-null widget, so parcels it wrote read back.
            return CommunicationPreferencesWidget(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CommunicationPreferencesWidget?> {
            return arrayOfNulls(size)
        }
    }

}
